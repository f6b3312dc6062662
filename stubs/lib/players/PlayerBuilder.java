// Stand-in for media3's ExoPlayer.Builder, as R8 left it merged into VideoActivity; only the members the merged code names. Builds a real ExoPlayer (through z0.PlayerBuilder).
package players;

import android.content.Context;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public class PlayerBuilder {
    public final Context context;
    public boolean buildCalled;
    /** Null: the builder's default media source factory. */
    public Supplier<MediaSource.Factory> sourceSupplier;

    public PlayerBuilder(Context context) {
        this.context = context;
    }

    public AudioPlayer build() {
        Assertions.checkState(!buildCalled);
        buildCalled = true;
        return new AudioPlayer(z0.PlayerBuilder.newExoPlayer(context, sourceSupplier));
    }
}
