package actions;

import app.chat.appearance.ProductListFragment;
import app.chat.tasks2.ContactsViewModel;
import app.chat.ui.BaseContactActivity;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.model.worker.DownloadFileWorker;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action whose body is picked by index. The error variants show the held Resource's
 * error on the activity once navigateAfterError has ruled out a session error. Variant 4 receives
 * (resource, activity), the other error variants (activity, resource).
 */
public final class ChatRetryAction extends Lambda implements Function0 {
    public final Object first;
    public final int index;
    public final Object second;

    public ChatRetryAction(Object first, int index, Object second) {
        super(0);
        this.first = first;
        this.index = index;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 2:
                // Lazy title of the download notification: the destination's file name.
                return ((DownloadFileWorker) this.second).destinationFile.getName();
            case 4:
                showError((BaseContactActivity) this.second, (Resource) this.first);
                return Unit.INSTANCE;
            case 11:
                // The discount timer ran out: the product list is loaded again.
                ((ContactsViewModel) ((ProductListFragment) this.second).viewModel.getValue()).loadData();
                return Unit.INSTANCE;
            default:
                showError((BaseContactActivity) this.first, (Resource) this.second);
                return Unit.INSTANCE;
        }
    }

    private static void showError(BaseContactActivity activity, Resource resource) {
        Object[] args = resource.getArgs();
        BaseContactActivity.showErrorDialog(activity, resource.getMsgRes(), resource.getMsg(), Arrays.copyOf(args, args.length));
    }
}
