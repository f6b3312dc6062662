/*
 * Menu-item callback bound to one message. Each click forwards the message and the clicked item's
 * id to the adapter's replyListener when one is set, and does nothing otherwise. kind only picks
 * the Boolean flag passed along: kinds 1, 2 and 3 pass TRUE, while kind 0 and any other value pass
 * FALSE. The listener therefore tells actions apart by item id, not by which listener instance
 * fired.
 */
package app.chat.ui2;

import android.view.MenuItem;

import com.jalriren.chat.dating.messenger.model.entity.Message;

import ui.ReplyListener;

import kotlin.jvm.internal.Intrinsics;

import menu.OnMenuItemClickCallback;

public final class MessageMenuListener implements OnMenuItemClickCallback {

    public final MessageAdapter adapter;

    public final Message message;

    /**
     * Set by whoever creates the listener; it decides only the flag given to onMenuAction.
     */
    public final int kind;

    public MessageMenuListener(MessageAdapter messageAdapter, Message message, int kind) {
        this.kind = kind;
        this.adapter = messageAdapter;
        this.message = message;
    }

    @Override
    public final void onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 0:

                MessageAdapter messageAdapter = this.adapter;

                // These checks throw on a null adapter or message before replyListener is read.
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");

                Message message = this.message;

                Intrinsics.checkNotNullParameter(message, "$message");

                ReplyListener listener = messageAdapter.replyListener;

                if (listener != null) {
                    // The item id is passed through unchanged, so a single callback serves every
                    // menu entry.
                    listener.onMenuAction(message, item.getItemId(), Boolean.FALSE);
                    return;
                }
                return;


            case 1:

                MessageAdapter messageAdapter2 = this.adapter;

                Intrinsics.checkNotNullParameter(messageAdapter2, "this$0");

                Message message2 = this.message;

                Intrinsics.checkNotNullParameter(message2, "$message");

                ReplyListener listener2 = messageAdapter2.replyListener;

                if (listener2 != null) {
                    // Same call as kind 0 but with TRUE; kinds 2 and 3 repeat it exactly.
                    listener2.onMenuAction(message2, item.getItemId(), Boolean.TRUE);
                    return;
                }
                return;

            case 2:

                MessageAdapter messageAdapter3 = this.adapter;

                Intrinsics.checkNotNullParameter(messageAdapter3, "this$0");

                Message message3 = this.message;

                Intrinsics.checkNotNullParameter(message3, "$message");

                ReplyListener listener3 = messageAdapter3.replyListener;

                if (listener3 != null) {
                    listener3.onMenuAction(message3, item.getItemId(), Boolean.TRUE);
                    return;
                }
                return;

            case 3:

                MessageAdapter messageAdapter4 = this.adapter;

                Intrinsics.checkNotNullParameter(messageAdapter4, "this$0");

                Message message4 = this.message;

                Intrinsics.checkNotNullParameter(message4, "$message");

                ReplyListener listener4 = messageAdapter4.replyListener;

                if (listener4 != null) {
                    listener4.onMenuAction(message4, item.getItemId(), Boolean.TRUE);
                    return;
                }
                return;
            default:

                MessageAdapter messageAdapter5 = this.adapter;

                Intrinsics.checkNotNullParameter(messageAdapter5, "this$0");

                Message message5 = this.message;

                Intrinsics.checkNotNullParameter(message5, "$message");

                ReplyListener listener5 = messageAdapter5.replyListener;

                if (listener5 != null) {
                    // Any kind other than 0 to 3 lands here and passes FALSE, as kind 0 does.
                    listener5.onMenuAction(message5, item.getItemId(), Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
