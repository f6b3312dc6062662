/*
 * Shows a user row with a check button whose look follows the user's checked flag. The constructor
 * finds check_button and sends its clicks to a ClickActionListener built with the adapter, code 3
 * and this holder. updateChecked takes the checked or unchecked text colour, stroke colour and
 * label from UserListAdapter's lazy values, so every row shares one set of resolved resources.
 */
package app.chat.ui2;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.model.entity.User;

import app.chat.ui.ClickActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class CheckableUserViewHolder extends UserInfoHolder {

    public final MaterialButton checkButton;

    public final UserListAdapter userAdapter;

    public CheckableUserViewHolder(UserListAdapter userListAdapter, View view) {
        super(userListAdapter, view);
        this.userAdapter = userListAdapter;
        // The row view must contain check_button; checkNotNullExpressionValue throws when
        // findViewById returns null.
        View findViewById = view.findViewById(R.id.check_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.checkButton = (MaterialButton) findViewById;
        findViewById.setOnClickListener(new ClickActionListener(userListAdapter, 3, this));
    }

    @Override
    public final void updateChecked(User user) {
        String str;
        boolean checked = user.getChecked();
        UserListAdapter userListAdapter = this.userAdapter;
        MaterialButton materialButton = this.checkButton;
        // Both branches set the text colour, stroke and label, so a recycled button never keeps
        // the look of its previous user.
        if (checked) {
            materialButton.setTextColor(((Number) userListAdapter.checkedTextColor.getValue()).intValue());
            materialButton.setStrokeColor((ColorStateList) userListAdapter.checkedStrokeColor.getValue());
            str = (String) userListAdapter.checkedLabel.getValue();
        } else {
            materialButton.setTextColor(((Number) userListAdapter.uncheckedTextColor.getValue()).intValue());
            materialButton.setStrokeColor((ColorStateList) userListAdapter.uncheckedStrokeColor.getValue());
            str = (String) userListAdapter.uncheckedLabel.getValue();
        }
        materialButton.setText(str);
    }
}
