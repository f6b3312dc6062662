/*
 * Inflates or wraps the dialog_checkbox layout and exposes its single check box. Both inflate
 * overloads end in bind, which looks the box up by id and fails at once if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalriren.chat.dating.messenger.R;

/** View binding of dialog_checkbox (the check box under the delete-chats question). */
public final class CheckBoxDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialCheckBox checkBox;

    private CheckBoxDialogBinding(FrameLayout root, MaterialCheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static CheckBoxDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckBoxDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that parent only supplies layout params; it is added to parent
        // afterwards only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckBoxDialogBinding bind(View rootView) {
        int id = R.id.check_box;
        MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
            // The message names the missing view by its full resource name, ending in
            // id/check_box.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the given root is not a FrameLayout.
        return new CheckBoxDialogBinding((FrameLayout) rootView, checkBox);
    }
}
