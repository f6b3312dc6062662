package bindings;

import android.view.View;

/** Views of the video player screen (layout activity_video), filled in by VideoActivity. */
public final class VideoBinding {
    public View playerView;
    public View toolbar;
}
