package app.chat.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

import java.util.List;

/**
 * Shows the state of an action on a list of contacts or items: the loading dialog while it runs,
 * the error (after navigateAfterError) when it fails, and closes the dialog when it succeeds.
 * code tells which action produced the result: 0 block/unblock, 1 delete chats, 2 delete
 * requests, 3 delete contacts.
 */
public final class ResourceStatusObserver implements Observer {
    public final BaseContactActivity host;
    public final List items;
    public final int code;

    public ResourceStatusObserver(BaseContactActivity host, List items, int code) {
        this.host = host;
        this.items = items;
        this.code = code;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource res = (Resource) obj;
        switch (res.getStatus()) {
            case LOADING:
                BaseContactActivity.showLoadingDialog(host);
                break;
            case ERROR:
                host.navigateAfterError(res.getMsgRes(), new ResourceMessageAction(host, res, this.code));
                break;
            case SUCCESS: {
                AlertDialog dialog = host.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            default:
                break;
        }
    }
}
