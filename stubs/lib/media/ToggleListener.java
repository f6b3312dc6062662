// Stand-in for the lambda media3's ExoPlayer.Builder.setMediaSourceFactory stores (() -> mediaSourceFactory), as R8 left it merged into VideoActivity; only the members the merged code names.
package media;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public class ToggleListener implements Supplier<MediaSource.Factory> {
    public final int kind;
    public final Object target;

    public ToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public MediaSource.Factory get() {
        return ((PlaybackBuilder) target).toFactory();
    }
}
