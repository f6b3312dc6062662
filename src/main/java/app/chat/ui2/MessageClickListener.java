/*
 * Click handler for message rows, with two behaviours chosen by which constructor built it; the
 * argument order sets kind. Kind 0 scrolls the adapter to the message being replied to and reports
 * it to menuListener; kind 1 opens the sender's profile. Both read the clicked message through the
 * holder's current position at click time.
 */
package app.chat.ui2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import android.view.View;

import com.jalriren.chat.dating.messenger.model.entity.Message;

import app.util2.ProfileLauncher;

public final class MessageClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;

    public final MessageViewHolder holder;

    // 0: jump to the replied message, 1: open the sender's profile
    public final int kind;

    public MessageClickListener(MessageViewHolder messageViewHolder, MessageAdapter messageAdapter) {
        this.kind = 0;
        this.holder = messageViewHolder;
        this.adapter = messageAdapter;
    }

    @Override
    public final void onClick(View v) {
        ViewHolder holder = this.holder;
        MessageAdapter adapter = this.adapter;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // The position is read at click time, so the handler follows the holder as rows
                // move. A null item makes the click do nothing.
                Message message = (Message) adapter.getItem(holder.getPosition());
                if (message != null) {
                    String replyUid = message.getReplyUid();
                    String targetUid = MessageAdapter.scrollToMessage(adapter, replyUid, true);
                    // menuListener is called only when scrollToMessage returned a uid and the
                    // message has a reply uid; it receives that returned uid first and the reply
                    // uid second.
                    if (targetUid != null && replyUid != null) {
                        Function2 function2 = adapter.menuListener;
                        if (function2 != null) {
                            function2.invoke(targetUid, replyUid);
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Any exception from the lookup or the profile launch is printed and swallowed, so
                // a failed open does not propagate out of the click.
                try {
                    Message message2 = (Message) adapter.getItem(holder.getPosition());
                    if (message2 != null) {
                        ProfileLauncher.launch(adapter.context, message2.getContact());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    public MessageClickListener(MessageAdapter messageAdapter, MessageViewHolder messageViewHolder) {
        this.kind = 1;
        this.adapter = messageAdapter;
        this.holder = messageViewHolder;
    }
}
