// Stand-in for media3's ExoPlayer.Builder, as R8 left it merged into VideoEditorActivity; only the members the merged code names. Builds a real ExoPlayer.
package z0;

import android.content.Context;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public class PlayerBuilder {
    public final Context context;
    public boolean buildCalled;
    /** Null: the builder's default media source factory. */
    public Supplier<MediaSource.Factory> mediaSourceFactory;

    public PlayerBuilder(Context context) {
        this.context = context;
    }

    public AudioPlayer build() {
        Assertions.checkState(!buildCalled);
        buildCalled = true;
        return new AudioPlayer(newExoPlayer(context, mediaSourceFactory));
    }

    public static ExoPlayer newExoPlayer(Context context, Supplier<MediaSource.Factory> mediaSourceFactory) {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        if (mediaSourceFactory != null) {
            builder.setMediaSourceFactory(mediaSourceFactory.get());
        }
        return builder.build();
    }
}
