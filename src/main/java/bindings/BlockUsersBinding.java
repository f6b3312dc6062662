package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import io.getstream.avatarview.AvatarView;

/**
 * View binding of a group row of AvatarListAdapter (layout 2131558514): the members' avatars, the
 * group name and the member count.
 */
public final class BlockUsersBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AvatarView avatar;
    public final MaterialTextView name;
    public final MaterialTextView count;

    public BlockUsersBinding(ConstraintLayout root, AvatarView avatar, MaterialTextView name, MaterialTextView count) {
        this.root = root;
        this.avatar = avatar;
        this.name = name;
        this.count = count;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
