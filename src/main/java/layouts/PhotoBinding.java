/*
 * Holds the photo viewer's views, each found beforehand and passed in, as final fields; getRoot
 * gives the container to hand to setContentView.
 */
package layouts;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import me.relex.photodraweeview.PhotoDraweeView;

/** View binding of the full-screen photo viewer (layout activity_photo). */
public final class PhotoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PhotoDraweeView photoView;
    public final MaterialToolbar toolbar;

    public PhotoBinding(ConstraintLayout root, PhotoDraweeView photoView, MaterialToolbar toolbar) {
        this.root = root;
        this.photoView = photoView;
        this.toolbar = toolbar;
    }

    /**
     * Returns ConstraintLayout rather than View, which Java's covariant return allows, so callers
     * get the layout type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
