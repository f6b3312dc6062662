/*
 * Observes the Resource produced by an action on a batch of items and reports its progress on the
 * host screen, with six variants chosen by kind. LOADING shows the host's loading state, and ERROR
 * hands the message resource and a ResourceMessageAction to navigateAfterError. SUCCESS closes any
 * open dialog and shows a toast. The variants differ only in the code given to the action and in
 * their four toast strings, which are picked from the list's size and the sign of quantity at the
 * moment success arrives. Statuses other than these three are ignored.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import com.jalriren.chat.dating.messenger.model.entity.Resource;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ListResultObserver implements Observer {
    /**
     * Each value from 0 to 5 selects its own case and every other value uses the default; the
     * action codes they pass are 8, 2, 6, 7, 5, 1, and 3 for the default.
     */
    public final int kind;
    public final BaseContactActivity host;
    /**
     * Only its size is read, on success; a null list fails the parameter check, which throws
     * before any status is handled.
     */
    public final List itemList;
    /**
     * Only its sign matters: zero or below picks one pair of toast strings, and a positive value
     * picks the other.
     */
    public final int quantity;

    public ListResultObserver(BaseContactActivity baseContactActivity, List list, int quantity, int kind) {
        this.kind = kind;
        this.host = baseContactActivity;
        this.itemList = list;
        this.quantity = quantity;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // Every value the observer receives must be a Resource, or this cast throws
        // ClassCastException.
        Resource res = (Resource) obj;
        switch (kind) {
            case 0: {
                BaseContactActivity host = this.host;
                // checkNotNullParameter throws if host is null, before the status is even read.
                Intrinsics.checkNotNullParameter(host, "this$0");
                List list = this.itemList;
                Intrinsics.checkNotNullParameter(list, "$itemList");
                Intrinsics.checkNotNullParameter(res, "res");
                switch (res.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showLoading(host);
                        break;
                    case ERROR:
                        // The error's message resource is passed on with an action built from the
                        // same host and resource, tagged 8 for this kind.
                        host.navigateAfterError(res.getMsgRes(), new ResourceMessageAction(host, res, 8));
                        break;
                    case SUCCESS: {
                        // The dialog may never have been shown; when present, it is closed before
                        // the toast appears.
                        AlertDialog dialog = host.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        int size = list.size();
                        int quantity = this.quantity;
                        // One item with quantity 0 gives the first resource, one item with
                        // quantity 3 the second, three items with quantity 0 the third, and three
                        // items with quantity 3 the fourth. An empty list also takes the plural
                        // pair, because only size 1 counts as single.
                        host.showToast(size == 1 ? quantity <= 0 ? 2131951676 : 2131951675 : quantity <= 0 ? 2131952211 : 2131952210);
                        break;
                    }
                    default:
                        break;
                }
                // Each case returns after its inner switch, so no variant falls through into the
                // next.
                return;
            }
            case 1: {
                BaseContactActivity host = this.host;
                Intrinsics.checkNotNullParameter(host, "this$0");
                List list = this.itemList;
                Intrinsics.checkNotNullParameter(list, "$itemList");
                Intrinsics.checkNotNullParameter(res, "res");
                switch (res.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showLoading(host);
                        break;
                    case ERROR:
                        host.navigateAfterError(res.getMsgRes(), new ResourceMessageAction(host, res, 2));
                        break;
                    case SUCCESS: {
                        AlertDialog dialog = host.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        int size = list.size();
                        int quantity = this.quantity;
                        // Kind 1 has its own four strings, unlike kinds 0, 2 and 3, which share
                        // theirs.
                        host.showToast(size == 1 ? quantity <= 0 ? 2131952248 : 2131952115 : quantity <= 0 ? 2131952217 : 2131952116);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 2: {
                BaseContactActivity host = this.host;
                Intrinsics.checkNotNullParameter(host, "this$0");
                List list = this.itemList;
                Intrinsics.checkNotNullParameter(list, "$itemList");
                Intrinsics.checkNotNullParameter(res, "res");
                switch (res.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showLoading(host);
                        break;
                    case ERROR:
                        // Kind 2 differs from kind 0 only in the action code, 6 instead of 8.
                        host.navigateAfterError(res.getMsgRes(), new ResourceMessageAction(host, res, 6));
                        break;
                    case SUCCESS: {
                        AlertDialog dialog = host.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        int size = list.size();
                        int quantity = this.quantity;
                        host.showToast(size == 1 ? quantity <= 0 ? 2131951676 : 2131951675 : quantity <= 0 ? 2131952211 : 2131952210);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 3: {
                BaseContactActivity host = this.host;
                Intrinsics.checkNotNullParameter(host, "this$0");
                List list = this.itemList;
                Intrinsics.checkNotNullParameter(list, "$itemList");
                Intrinsics.checkNotNullParameter(res, "res");
                switch (res.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showLoading(host);
                        break;
                    case ERROR:
                        // Kind 3 also reuses kind 0's toasts, with action code 7.
                        host.navigateAfterError(res.getMsgRes(), new ResourceMessageAction(host, res, 7));
                        break;
                    case SUCCESS: {
                        AlertDialog dialog = host.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        int size = list.size();
                        int quantity = this.quantity;
                        host.showToast(size == 1 ? quantity <= 0 ? 2131951676 : 2131951675 : quantity <= 0 ? 2131952211 : 2131952210);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 4: {
                BaseContactActivity host = this.host;
                Intrinsics.checkNotNullParameter(host, "this$0");
                List list = this.itemList;
                Intrinsics.checkNotNullParameter(list, "$itemList");
                Intrinsics.checkNotNullParameter(res, "res");
                switch (res.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showLoading(host);
                        break;
                    case ERROR:
                        host.navigateAfterError(res.getMsgRes(), new ResourceMessageAction(host, res, 5));
                        break;
                    case SUCCESS: {
                        AlertDialog dialog = host.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        int size = list.size();
                        int quantity = this.quantity;
                        // Kind 4 uses a separate set of strings, with the same single and plural
                        // split.
                        host.showToast(size == 1 ? quantity <= 0 ? 2131951677 : 2131951674 : quantity <= 0 ? 2131952212 : 2131952209);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 5: {
                BaseContactActivity host = this.host;
                Intrinsics.checkNotNullParameter(host, "this$0");
                List list = this.itemList;
                Intrinsics.checkNotNullParameter(list, "$itemList");
                Intrinsics.checkNotNullParameter(res, "res");
                switch (res.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showLoading(host);
                        break;
                    case ERROR:
                        host.navigateAfterError(res.getMsgRes(), new ResourceMessageAction(host, res, 1));
                        break;
                    case SUCCESS: {
                        AlertDialog dialog = host.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        int size = list.size();
                        int quantity = this.quantity;
                        // Kind 5 shares its quantity-zero strings with kind 1 and the default, but
                        // has its own positive-quantity strings.
                        host.showToast(size == 1 ? quantity <= 0 ? 2131952248 : 2131952058 : quantity <= 0 ? 2131952217 : 2131952060);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // Reached for any kind outside 0 to 5, negative values included; it passes action code
            // 3 to the error handler.
            default: {
                BaseContactActivity host = this.host;
                Intrinsics.checkNotNullParameter(host, "this$0");
                List list = this.itemList;
                Intrinsics.checkNotNullParameter(list, "$itemList");
                Intrinsics.checkNotNullParameter(res, "res");
                switch (res.getStatus()) {
                    case LOADING:
                        BaseContactActivity.showLoading(host);
                        break;
                    case ERROR:
                        host.navigateAfterError(res.getMsgRes(), new ResourceMessageAction(host, res, 3));
                        break;
                    case SUCCESS: {
                        AlertDialog dialog = host.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        int size = list.size();
                        int quantity = this.quantity;
                        // Uses the same quantity-zero strings as kinds 1 and 5, with a
                        // positive-quantity pair of its own.
                        host.showToast(size == 1 ? quantity <= 0 ? 2131952248 : 2131952247 : quantity <= 0 ? 2131952217 : 2131952216);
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
