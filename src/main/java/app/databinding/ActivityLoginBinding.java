/*
 * Binds the sender profile dialog's views. inflate builds the layout with no parent, and bind
 * looks up its six required children by ID and keeps them, with the root, as final fields. bind
 * checks the children in a fixed order and stops at the first one that is absent, so an instance
 * exists only when all six were found. Otherwise it throws a NullPointerException naming that ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.R;

/**
 * View binding of the sender profile dialog that a long press on a user row of the chat opens
 * (layout dialog_sender_profile): avatar, crown, name, bio, online status and a close button.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SimpleDraweeView avatarView;
    public final SimpleDraweeView crownView;
    public final MaterialTextView nameView;
    public final MaterialTextView bioView;
    public final MaterialTextView onlineView;
    public final View closeView;

    /**
     * Private, so bind is the only way to build one and each field holds a found, non-null view.
     */
    private ActivityLoginBinding(ConstraintLayout root, SimpleDraweeView avatarView, SimpleDraweeView crownView,
            MaterialTextView nameView, MaterialTextView bioView, MaterialTextView onlineView, View closeView) {
        this.root = root;
        this.avatarView = avatarView;
        this.crownView = crownView;
        this.nameView = nameView;
        this.bioView = bioView;
        this.onlineView = onlineView;
        this.closeView = closeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached, and
        // bind then checks its children.
        return bind(inflater.inflate(R.layout.dialog_sender_profile, null, false));
    }

    public static ActivityLoginBinding bind(View rootView) {
        // id is updated before each lookup, so when the nested checks fall through it still holds
        // the ID that was not found, which the error message then names.
        int id = R.id.sender_avatar;
        SimpleDraweeView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.sender_crown;
            SimpleDraweeView crownView = ViewBindings.findChildViewById(rootView, id);
            if (crownView != null) {
                id = R.id.sender_name;
                MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
                if (nameView != null) {
                    id = R.id.sender_bio;
                    MaterialTextView bioView = ViewBindings.findChildViewById(rootView, id);
                    if (bioView != null) {
                        id = R.id.sender_online;
                        MaterialTextView onlineView = ViewBindings.findChildViewById(rootView, id);
                        if (onlineView != null) {
                            id = R.id.sender_close;
                            View closeView = ViewBindings.findChildViewById(rootView, id);
                            if (closeView != null) {
                                // The root is cast rather than looked up, so a layout whose root
                                // is not a ConstraintLayout would throw ClassCastException here.
                                return new ActivityLoginBinding((ConstraintLayout) rootView, avatarView, crownView,
                                        nameView, bioView, onlineView, closeView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
