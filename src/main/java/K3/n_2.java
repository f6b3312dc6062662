package K3;

import android.view.View;
import android.widget.EditText;

import com.aghajari.emojiview.listener.OnStickerActions;
import com.aghajari.emojiview.sticker.Sticker;
import com.jalriren.chat.dating.messenger.App;
import com.jalriren.chat.dating.messenger.model.entity.LottieStickerCategory;
import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

import app.chat.tasks2.ChatViewModel;
import app.chat.tasks2.MessagePreparer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Three small parts of the chat's emoji/sticker panel, told apart by constructor: with the emoji
 * view it is the emoji listener (a tapped emoji goes into the bound input); with no argument it
 * is the sticker provider holding the sticker categories (a); with the chat it sends a tapped
 * sticker as a sticker message.
 */
public final class n_2 implements OnStickerActions {
    public final P2.B_2 emojiView;
    public final ChatActivity chat;
    public LottieStickerCategory[] a;

    public n_2(P2.B_2 emojiView) {
        this.emojiView = emojiView;
        this.chat = null;
    }

    public n_2() {
        this.emojiView = null;
        this.chat = null;
    }

    public n_2(ChatActivity chat) {
        this.emojiView = null;
        this.chat = chat;
    }

    /**
     * Inserts the emoji at the cursor of the input the emoji view was bound to (the pager's edit
     * text), whether or not it has the focus: the open panel holds it.
     */
    public void onEmojiClick(String emoji) {
        EditText input = this.emojiView.editText;
        if (input != null) {
            int start = Math.max(input.getSelectionStart(), 0);
            int end = Math.max(input.getSelectionEnd(), 0);
            input.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
        }
    }

    /**
     * Sends the sticker as a message of type 16 (the sticker type the message list shows with a
     * Lottie view), the same way typed text is sent.
     */
    @Override
    public void onClick(View view, Sticker sticker, boolean fromRecent) {
        ChatViewModel viewModel = this.chat.getViewModel();
        Message message = new Message();
        message.setType((byte) 16);
        message.setText(String.valueOf(sticker.getData()));
        BuildersKt.launch(App.appScope, viewModel.dispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> new MessagePreparer(viewModel, message).run(continuation));
    }

    @Override
    public boolean onLongClick(View view, Sticker sticker, boolean fromRecent) {
        return false;
    }
}
