/*
 * Inflates or wraps the plan tile row and exposes its image, title and details text. inflate
 * always inflates unattached, adds the row to parent only when asked, and then calls bind. bind
 * looks up the three children in order and either builds the binding or throws on the first one
 * missing.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the plan tile row (layout 2131558564): an image with a title and details text.
 */
public final class FragmentRegistry implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView details;
    public final AppCompatImageView image;
    public final MaterialTextView title;

    public FragmentRegistry(ConstraintLayout rootView, MaterialTextView details, AppCompatImageView image,
            MaterialTextView title) {
        this.rootView = rootView;
        this.details = details;
        this.image = image;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRegistry inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since attaching calls
        // parent.addView.
        View root = inflater.inflate(2131558564, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRegistry bind(View rootView) {
        // Lookups run details, then image, then title, and id keeps the last id tried. If image is
        // missing, id is still 2131362309 when the nesting exits, so the error below names the
        // image view.
        int id = 2131362090;
        MaterialTextView details = ViewBindings.findChildViewById(rootView, id);
        if (details != null) {
            id = 2131362309;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = 2131362765;
                MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The cast throws ClassCastException if the root is not a ConstraintLayout.
                    return new FragmentRegistry((ConstraintLayout) rootView, details, image, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
