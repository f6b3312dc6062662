/*
 * Reacts to a Resource handed to a, with kind choosing the error code and the success messages. A
 * loading status shows the owner's loading indicator. An error passes the resource's message and a
 * MessageAddedEvent built with 0, 9, 10 or 11 to owner.navigateAfterError. Success dismisses the
 * owner's dialog and shows a toast chosen by how many items were acted on. Kind 2 and every kind
 * above it behave alike apart from that error code, and any other status is ignored.
 */
package app.chat.ui;

import android.app.Dialog;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

import java.util.List;

public final class ContactUpdatedEvent implements androidx.lifecycle.J {
    public final int kind;

    public final BaseContactActivity owner;

    /**
     * The list that was acted on; only its size is read, to choose between single and plural toast
     * texts.
     */
    public final List items;

    public ContactUpdatedEvent(BaseContactActivity owner, List items, int i) {
        this.kind = i;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void a(Object object) {
        switch (kind) {
            case 0: {
                BaseContactActivity owner = this.owner;
                List responses = items;
                Resource resource = (Resource) object;
                // Statuses other than LOADING, ERROR and SUCCESS reach default and change nothing.
                switch (resource.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showLoading(owner);
                        break;
                    case ERROR:
                        owner.navigateAfterError(resource.getMsgRes(), new MessageAddedEvent(owner, resource, 0));
                        break;
                    case SUCCESS: {
                        // The dialog field may be null, so it is dismissed only when present, and
                        // it is not cleared afterwards.
                        Dialog progressDialog = owner.dialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Four messages are possible. When a9.i_2.a returns true for the data and
                        // Boolean.TRUE, the first pair is used; otherwise the second pair is used.
                        // Within a pair, exactly one item picks the first id. For example, true
                        // with 3 items gives 2131952213, and false with 1 item gives 2131952230.
                        // An empty list counts as plural.
                        owner.showToastResource(a9.i_2.a(resource.getData(), Boolean.TRUE) ? responses.size() == 1 ? 2131951682 : 2131952213 : responses.size() == 1 ? 2131952230 : 2131952218);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 1: {
                BaseContactActivity owner = this.owner;
                List checked = items;
                Resource resource = (Resource) object;
                switch (resource.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showLoading(owner);
                        break;
                    case ERROR:
                        // Kind 1 passes 9 here; its toast ids are the only other thing that sets
                        // it apart from the later kinds.
                        owner.navigateAfterError(resource.getMsgRes(), new MessageAddedEvent(owner, resource, 9));
                        break;
                    case SUCCESS: {
                        Dialog progressDialog = owner.dialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        owner.showToastResource(checked.size() == 1 ? 2131951742 : 2131952214);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 2: {
                BaseContactActivity owner = this.owner;
                List checked = items;
                Resource resource = (Resource) object;
                switch (resource.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showLoading(owner);
                        break;
                    case ERROR:
                        owner.navigateAfterError(resource.getMsgRes(), new MessageAddedEvent(owner, resource, 10));
                        break;
                    case SUCCESS: {
                        Dialog progressDialog = owner.dialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Kind 2 and the default branch share these toast ids and differ only in
                        // the code given to MessageAddedEvent, 10 versus 11.
                        owner.showToastResource(checked.size() == 1 ? 2131951794 : 2131952215);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default: {
                BaseContactActivity owner = this.owner;
                List checked = items;
                Resource resource = (Resource) object;
                switch (resource.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showLoading(owner);
                        break;
                    case ERROR:
                        owner.navigateAfterError(resource.getMsgRes(), new MessageAddedEvent(owner, resource, 11));
                        break;
                    case SUCCESS: {
                        Dialog progressDialog = owner.dialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        owner.showToastResource(checked.size() == 1 ? 2131951794 : 2131952215);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }
}
