package app.chat.ui;

import app.action.ChatRetryAction;
import app.databinding.ChangeNameBinding;
import app.util2.ActivityRouter;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.ChangeNameActivity;
import com.jalriren.chat.dating.messenger.view.MainActivity;

/**
 * Observer for the name-change request. It switches on the raw Status ordinal.
 */
public final class ChangeNameStatusHandler extends a9.j_2 implements Z8.l_2 {
    public final ChangeNameActivity activity;

    public ChangeNameStatusHandler(ChangeNameActivity changeNameActivity) {
        super(1);
        this.activity = changeNameActivity;
    }

    @Override
    public final Object b(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.getStatus().ordinal();
        ChangeNameActivity changeNameActivity = activity;
        switch (ordinal) {
            // The progress dialog may not exist, so it is dismissed only when present. Content is
            // hidden before the main screen starts.
            case 0:
                f.D_2 progressDialog = changeNameActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ChangeNameBinding changeNameBinding = changeNameActivity.binding;
                if (changeNameBinding == null) {
                    a9.i_2.l("binding");
                    throw null;
                }
                // 8 is View.GONE: the content is hidden and takes no layout space.
                changeNameBinding.content.setVisibility(8);
                int index = MainActivity.DEFAULT_INDEX;
                ActivityRouter.startMain(changeNameActivity);
                break;
            case 1:
                changeNameActivity.handleError(
                        resource.getMsgRes(), new ChatRetryAction(resource, 4, changeNameActivity));
                break;
            // Shows the loading dialog and hides the content until another status arrives.
            case 2:
                BaseContactActivity.showLoadingDialog(changeNameActivity);
                ChangeNameBinding changeNameBinding2 = changeNameActivity.binding;
                if (changeNameBinding2 == null) {
                    a9.i_2.l("binding");
                    throw null;
                }
                changeNameBinding2.content.setVisibility(8);
                break;
        }
        return M8.l_2.a;
    }
}
