package layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of a media picker row (layout 2131558516), filled field by field by
 * MediaPickerAdapter: the selection badge (title), the thumbnail and the video duration.
 */
public final class MediaItemBinding implements ViewBinding {
    public ConstraintLayout root;
    public MaterialTextView title;
    public SimpleDraweeView thumbnail;
    public MaterialTextView duration;

    @Override
    public View getRoot() {
        return root;
    }

    /** The thumbnail, as MediaHolder names it. */
    public SimpleDraweeView getImage() {
        return thumbnail;
    }

    /** The selection number badge, as MediaHolder names it. */
    public MaterialTextView getBadge() {
        return title;
    }
}
