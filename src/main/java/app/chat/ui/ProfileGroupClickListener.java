/*
 * Handles clicks on the group profile screen according to kind. Kind 0 opens the avatar viewer
 * with the loaded group's avatars, name and bio, and applies a custom transition. Kind 1 goes
 * through the back-press dispatcher, and any other kind finishes the activity at once.
 */
package app.chat.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.chat.tasks2.GroupViewModel;
import avatar.AvatarViewer;

import com.jalriren.chat.dating.messenger.model.entity.Group;
import com.jalriren.chat.dating.messenger.model.entity.GroupProfile;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.AvatarActivity;
import com.jalriren.chat.dating.messenger.view.ProfileGroupActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ProfileGroupClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileGroupActivity activity;

    @Override
    public final void onClick(View view) {
        ProfileGroupActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int i = ProfileGroupActivity.INITIAL_MODE;
                Resource resource = (Resource) activity.getViewModel().getState().getValue();
                GroupProfile profile = resource == null ? null : (GroupProfile) resource.getData();
                Group current = profile == null ? null : profile.getGroup();
                // Each step yields null when the state, its data or its group is missing, so any
                // gap reaches the early return below.
                List<String> avatars = current == null ? null : current.getAvatars();
                // the avatar viewer opens only when the loaded group has avatars
                if (avatars == null || avatars.isEmpty())
                        return;
                AvatarViewer companion = AvatarActivity.Companion;
                GroupViewModel viewModel = activity.getViewModel();
                Resource res = (Resource) viewModel.getState().getValue();
                GroupProfile data = res == null ? null : (GroupProfile) res.getData();
                Group group = data == null ? null : data.getGroup();
                if (group == null) {
                    // If the state holds no group here, the view model's own group field supplies
                    // the avatars, name and bio.
                    group = viewModel.group;
                }
                // The avatars are copied into a new ArrayList for the intent, while false and 48
                // are passed through unchanged.
                Intent intent = AvatarViewer.createIntent(companion, activity, new ArrayList<>((Collection) group.getAvatars()), group.getName(), group.getBio(), false, 48);
                activity.startActivity(intent);
                // API 34 added overrideActivityTransition, where 0 is the open-transition type;
                // older versions use overridePendingTransition with the same two animations.
                if (Build.VERSION.SDK_INT >= 34) {
                    activity.overrideActivityTransition(0, 2130771997, 2130772014);
                } else {
                    activity.overridePendingTransition(2130771997, 2130772014);
                }
                return;
            }
            case 1: {
                int i = ProfileGroupActivity.INITIAL_MODE;
                // Going through the dispatcher lets any registered back callbacks run first,
                // unlike the default branch, which calls finish directly.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                int i = ProfileGroupActivity.INITIAL_MODE;
                activity.finish();
                return;
            }
        }
    }

    public ProfileGroupClickListener(ProfileGroupActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}
