/*
 * Runnable holding one of two actions on a ProfileOwnerActivity, chosen by the variant number
 * given at construction. Variant 0 shows the phone_not_whatsapp_error toast, and every other value
 * opens ChatLauncher's media picker for that activity.
 */
package app.chat.ui;

import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity;
import kotlin.jvm.internal.Intrinsics;
import app.chat.launcher.ChatLauncher;

public final class ProfileActionRunnable implements Runnable {
    public final int variant;
    public final ProfileOwnerActivity activity;

    public ProfileActionRunnable(ProfileOwnerActivity profileOwnerActivity, int i) {
        this.variant = i;
        this.activity = profileOwnerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ProfileOwnerActivity profileOwnerActivity = this.activity;
                int i = ProfileOwnerActivity.DEFAULT_INDEX;
                // Fails with NullPointerException if the runnable was built with a null activity.
                Intrinsics.checkNotNullParameter(profileOwnerActivity, "this$0");
                profileOwnerActivity.showToastResource(R.string.phone_not_whatsapp_error);
                return;
            default:
                ProfileOwnerActivity profileOwnerActivity2 = this.activity;
                int i2 = ProfileOwnerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(profileOwnerActivity2, "this$0");
                // Opens the media picker with a fixed set of boolean options and a null final
                // option. The trailing 112 is the mask argument of the defaulting overload.
                ChatLauncher.showMediaPicker$default(profileOwnerActivity2, false, true, true, false, false, null, 112);
                return;
        }
    }
}
