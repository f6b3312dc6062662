package z6;

import android.view.View;

/** Views of the video editor screen (layout activity_editor), filled in by VideoEditorActivity. */
public final class MediaItemBinding {
    public View title;
    public View playerView;
    public View fab;
    public View toolbar;

    /** The title line shows the video's file size. */
    public android.widget.TextView getFileSizeText() {
        return (android.widget.TextView) title;
    }
}
