/*
 * Lifecycle Observer for ProfileOwnerActivity whose behaviour is picked by switching_field. Values
 * 0 and 1 expect a Resource and follow its status: loading shows the progress dialog, an error
 * goes to navigateAfterError with a ProfileErrorAction, and success dismisses the dialog. For
 * value 0, success also closes the task's activities and opens LoginActivity. Any other value
 * expects an OwnerUser and lifts the secure-window flag when that user allows screenshots.
 */
package app.chat.ui;

import android.content.Intent;

import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.LoginActivity;
import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ProfileResourceObserver implements Observer {
    public final ProfileOwnerActivity activity;
    /**
     * Selects both the type onChanged casts its value to and what it does with that value. It must
     * therefore match the data this observer is attached to, or the cast throws
     * ClassCastException.
     */
    public final int switching_field;

    public ProfileResourceObserver(ProfileOwnerActivity profileOwnerActivity, int i) {
        this.switching_field = i;
        this.activity = profileOwnerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.switching_field;
        ProfileOwnerActivity profileOwnerActivity = this.activity;
        switch (i) {
            case 0:
                Resource resource = (Resource) obj;
                int i2 = ProfileOwnerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(profileOwnerActivity, "this$0");
                // A null value fails here with NullPointerException instead of being ignored.
                Intrinsics.checkNotNullParameter(resource, "res");
                switch (resource.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showProgressDialog(profileOwnerActivity);
                        return;
                    case ERROR:
                        // The error follow-up gets this resource and variant 0; the case-1 branch
                        // passes variant 2 instead.
                        profileOwnerActivity.navigateAfterError(resource.getMsgRes(), new ProfileErrorAction(profileOwnerActivity, resource, 0));
                        return;
                    case SUCCESS:
                        AlertDialog progressDialog = profileOwnerActivity.dialog;
                        // dialog may be null when no progress dialog was created, so it is checked
                        // before dismissing.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // finishAffinity closes this activity and those below it with the same
                        // affinity before LoginActivity starts, so going back from the login
                        // screen does not return to the profile.
                        profileOwnerActivity.finishAffinity();
                        profileOwnerActivity.startActivity(new Intent(profileOwnerActivity, (Class<?>) LoginActivity.class));
                        return;
                    // Any other status leaves the screen unchanged.
                    default:
                        return;
                }
            case 1:
                Resource resource2 = (Resource) obj;
                int i3 = ProfileOwnerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(profileOwnerActivity, "this$0");
                Intrinsics.checkNotNullParameter(resource2, "res");
                switch (resource2.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showProgressDialog(profileOwnerActivity);
                        return;
                    case ERROR:
                        profileOwnerActivity.navigateAfterError(resource2.getMsgRes(), new ProfileErrorAction(profileOwnerActivity, resource2, 2));
                        return;
                    case SUCCESS:
                        AlertDialog progressDialog2 = profileOwnerActivity.dialog;
                        if (progressDialog2 != null) {
                            progressDialog2.dismiss();
                        }
                        // Success here only closes the progress dialog; the user stays on the
                        // profile screen.
                        return;
                    default:
                        return;
                }
            default:
                OwnerUser ownerUser = (OwnerUser) obj;
                int i4 = ProfileOwnerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(profileOwnerActivity, "this$0");
                Intrinsics.checkNotNullParameter(ownerUser, "user");
                // 8192 is WindowManager.LayoutParams.FLAG_SECURE
                if (ownerUser.getPvScreenshot()) {
                    // Clearing the secure flag lets screenshots and screen recording work. When
                    // getPvScreenshot is false, the flag is left as it is, because this branch
                    // never sets it.
                    profileOwnerActivity.getWindow().clearFlags(8192);
                    return;
                }
                return;
        }
    }
}
