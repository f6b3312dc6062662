/*
 * Handles the profile screen's clicks: type 0 opens a chat with the profile's user, type 1 opens
 * the avatar viewer, and any other type goes back.
 */
package app.chat.ui;

import android.view.View;

import com.jalriren.chat.dating.messenger.model.entity.Contact;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.model.entity.Profile;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.AvatarActivity;
import com.jalriren.chat.dating.messenger.view.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

import app.chat.launcher.ChatLauncher;
import app.chat.tasks2.ContactProfileViewModel;
import avatar.AvatarViewer;

/**
 * Click handlers of {@link ProfileActivity}; {@code type} selects which one this instance handles.
 */
public final class ProfileClickListener implements View.OnClickListener {

    public final int type;

    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity profile, int type) {
        this.type = type;
        this.activity = profile;
    }

    @Override
    public final void onClick(View p1) {
        final ProfileActivity profile = this.activity;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(profile, "this$0");
                // Wraps the view model's contact user in a new Contact before starting the chat,
                // with null and false as the launcher's last two arguments.
                ChatLauncher.startChat(profile, new Contact(profile.getViewModel().contact.getUser()), null, false);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(profile, "this$0");
                // Without avatars the click does nothing.
                if (profile.getViewModel().hasAvatars()) {
                    AvatarViewer avatarStarter = AvatarActivity.Companion;
                    ContactProfileViewModel viewModel = profile.getViewModel();
                    Resource resource = (Resource) viewModel.profile.getValue();
                    Profile data;
                    OwnerUser user;
                    // Falls back to the owner user when no loaded profile provides one
                    if (resource == null || (data = (Profile) resource.getData()) == null
                            || (user = data.getUser()) == null) {
                        user = viewModel.contact.getOwnerUser();
                    }
                    // The owner user's own user from whichever source was chosen is passed to the
                    // avatar viewer together with the activity.
                    avatarStarter.m(profile, user.getUser());
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(profile, "this$0");
                // Back goes through the dispatcher, so any registered back callbacks run before
                // the default handling.
                profile.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }
}
