// Stand-in for the lambda media3's ExoPlayer.Builder.setMediaSourceFactory stores (() -> mediaSourceFactory), as R8 left it merged into VideoEditorActivity; only the members the merged code names.
package I0;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public class MediaSourceProvider implements Supplier<MediaSource.Factory> {
    public final int kind;
    public final Object target;

    public MediaSourceProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public MediaSource.Factory get() {
        return ((MediaSourceBuilder) target).toFactory();
    }
}
