package Z2;

import android.content.DialogInterface;

import com.jalriren.chat.dating.messenger.view.ChatActivity;

import app.chat.ui.ChatActionLambda;

/**
 * Variant 1 (chat): the button of the chat's credit dialog opens the credit products sheet (the
 * chat's action 4).
 */
public final class q_2 implements DialogInterface.OnClickListener {
    public final int variant;
    public final ChatActivity chat;

    public q_2(int variant, ChatActivity chat) {
        this.variant = variant;
        this.chat = chat;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new ChatActionLambda(this.chat, 4).invoke();
    }
}
