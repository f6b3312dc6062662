/*
 * Lifecycle Observer that turns a Resource's status into UI on a BaseContactActivity, with three
 * variants sharing one pattern. Loading shows the progress dialog. An error calls
 * navigateAfterError with the message id and a ResourceMessageAction that can show the error
 * dialog. Success dismisses the progress dialog if one exists and shows a toast. Variant 0 uses
 * the delete_successful toast and action variant 4, variant 1 uses the done toast with action 12,
 * and any other variant uses done with action 13.
 */
package app.chat.ui;

import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class ResourceStatusObserver2 implements Observer {
    /**
     * Fixed at construction; every value other than 0 and 1 takes the default branch.
     */
    public final int variant;
    public final BaseContactActivity owner;

    public ResourceStatusObserver2(BaseContactActivity baseContactActivity, int i) {
        this.variant = i;
        this.owner = baseContactActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                BaseContactActivity baseContactActivity = this.owner;
                Intrinsics.checkNotNullParameter(baseContactActivity, "this$0");
                Resource resource = (Resource) obj;
                // The value must be a non-null Resource. A null fails here with
                // NullPointerException, and another type fails with ClassCastException in the cast
                // just above.
                Intrinsics.checkNotNullParameter(resource, "res");
                switch (resource.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showProgressDialog(baseContactActivity);
                        return;
                    case ERROR:
                        // The ResourceMessageAction variant number does not change the dialog
                        // shown, since all of that class's branches make the same call.
                        baseContactActivity.navigateAfterError(resource.getMsgRes(), new ResourceMessageAction(baseContactActivity, resource, 4));
                        return;
                    case SUCCESS:
                        // The dialog field may be null if no progress dialog was ever created,
                        // hence the check.
                        AlertDialog progressDialog = baseContactActivity.dialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        baseContactActivity.showToastResource(R.string.delete_successful);
                        return;
                    // Statuses other than the three handled ones do nothing.
                    default:
                        return;
                }
            case 1:
                BaseContactActivity baseContactActivity2 = this.owner;
                Intrinsics.checkNotNullParameter(baseContactActivity2, "this$0");
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(resource2, "res");
                switch (resource2.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showProgressDialog(baseContactActivity2);
                        return;
                    case ERROR:
                        baseContactActivity2.navigateAfterError(resource2.getMsgRes(), new ResourceMessageAction(baseContactActivity2, resource2, 12));
                        return;
                    case SUCCESS:
                        AlertDialog progressDialog2 = baseContactActivity2.dialog;
                        if (progressDialog2 != null) {
                            progressDialog2.dismiss();
                        }
                        // Same flow as variant 0, but success shows the generic done toast.
                        baseContactActivity2.showToastResource(R.string.done);
                        return;
                    default:
                        return;
                }
            default:
                BaseContactActivity baseContactActivity3 = this.owner;
                Intrinsics.checkNotNullParameter(baseContactActivity3, "this$0");
                Resource resource3 = (Resource) obj;
                Intrinsics.checkNotNullParameter(resource3, "res");
                switch (resource3.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showProgressDialog(baseContactActivity3);
                        return;
                    case ERROR:
                        // Action variant 13 falls into ResourceMessageAction's default branch,
                        // which shows the same error dialog.
                        baseContactActivity3.navigateAfterError(resource3.getMsgRes(), new ResourceMessageAction(baseContactActivity3, resource3, 13));
                        return;
                    case SUCCESS:
                        AlertDialog progressDialog3 = baseContactActivity3.dialog;
                        if (progressDialog3 != null) {
                            progressDialog3.dismiss();
                        }
                        baseContactActivity3.showToastResource(R.string.done);
                        return;
                    default:
                        return;
                }
        }
    }
}
