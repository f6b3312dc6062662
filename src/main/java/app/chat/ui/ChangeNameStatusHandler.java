/*
 * Reacts to a Resource delivered for ChangeNameActivity by switching on its status ordinal.
 * Ordinal 0 clears any progress dialog, hides the content and opens the main screen through
 * ActivityRouter. Ordinal 1 hands the message to navigateAfterError with a ChatRetryAction
 * wrapping the resource. Ordinal 2 shows the loading dialog and hides the content. Any other
 * ordinal changes nothing. Unit is returned so the class can serve as a Kotlin one-argument
 * function.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;
import actions.ChatRetryAction;
import app.chat.databinding.ChangeNameBinding;
import app.util2.ActivityRouter;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.ChangeNameActivity;
import com.jalriren.chat.dating.messenger.view.MainActivity;

public final class ChangeNameStatusHandler extends Lambda implements Function1 {
    public final ChangeNameActivity activity;

    public ChangeNameStatusHandler(ChangeNameActivity changeNameActivity) {
        super(1);
        this.activity = changeNameActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.getStatus().ordinal();
        ChangeNameActivity changeNameActivity = activity;
        switch (ordinal) {
            case 0:
                // The dialog may be null if no loading state was shown before this delivery, so it
                // is only dismissed when present.
                AlertDialog progressDialog = changeNameActivity.dialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ChangeNameBinding changeNameBinding = changeNameActivity.binding;
                // binding is a late-initialised property, so it must be set before the first
                // Resource arrives or this throws.
                if (changeNameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE, so the content is hidden and takes no layout space while the
                // main screen starts.
                changeNameBinding.content.setVisibility(8);
                int index = MainActivity.DEFAULT_INDEX;
                ActivityRouter.startMain(changeNameActivity);
                break;
            case 1:
                changeNameActivity.navigateAfterError(
                        resource.getMsgRes(), new ChatRetryAction(resource, 4, changeNameActivity));
                break;
            case 2:
                BaseContactActivity.showLoadingDialog(changeNameActivity);
                ChangeNameBinding changeNameBinding2 = changeNameActivity.binding;
                if (changeNameBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The content is hidden during loading as well, so the form is not visible under
                // the loading dialog.
                changeNameBinding2.content.setVisibility(8);
                break;
        }
        return Unit.INSTANCE;
    }
}
