/*
 * Runs one of several deferred actions, chosen by the kind code given at construction, and casts
 * the stored target to the type that action expects. The actions open a media picker from a
 * purchase dialog, make one call on each of two other targets, save a string queue to preferences,
 * or log an intent that took too long and complete its request.
 */
package app.chat.appearance;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayDeque;

import app.chat.launcher.ChatLauncher;

public final class DeferredRunnable implements Runnable {
    /**
     * Selects the branch in run. Kinds 0 to 3 have fixed actions, and every other value, including
     * a negative one, takes the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast used by the branch for kind, or run throws
     * ClassCastException.
     */
    public final Object target;

    public DeferredRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.w_2 purchaseDialogFragment = (PurchaseDialogFragment) this.target;
                a9.Intrinsics.f(purchaseDialogFragment, "this$0");
                ChatLauncher.showMediaPicker(purchaseDialogFragment.S(), false, true, false, true, false, null, 104);
                break;
            case 1:
                ((y1.d) this.target).d(false);
                break;
            case 2:
                ((y1.p_2) this.target).o();
                break;
            case 3:
                M3.a_2 queue = (M3.a_2) this.target;
                // Joins each string in the deque held in x, adding the separator in w after each
                // one, and commits the result under the key in c. This all happens while holding
                // the deque's monitor, so code that also synchronizes on that deque cannot change
                // it during the join. For items "a" and "b" with separator ",", the stored value
                // is "a,b,".
                synchronized ((ArrayDeque) queue.x) {
                    SharedPreferences.Editor editorEdit = ((SharedPreferences) queue.b).edit();
                    String str = (String) queue.c;
                    StringBuilder sb = new StringBuilder();
                    for (String item : (ArrayDeque<String>) queue.x) {
                        sb.append(item);
                        sb.append((String) queue.w);
                    }
                    // commit writes synchronously on the calling thread, unlike apply.
                    editorEdit.putString(str, sb.toString()).commit();
                }
                break;
            default:
                z6.C_2 request = (z6.C_2) this.target;
                // The message includes the intent's action, taken from field a. The call on b
                // follows the log.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " finishing.");
                request.b.d(null);
                break;
        }
    }
}
