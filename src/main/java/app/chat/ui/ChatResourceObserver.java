package app.chat.ui;

import a0.ChatRetryAction;
import e7.ChatBinding;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

/**
 * Sets the chat header's status text from the resource state, or hands errors to the activity.
 */
public final class ChatResourceObserver extends a9.j_2 implements Z8.l_2 {

    public final ChatActivity activity;

    public ChatResourceObserver(ChatActivity chatActivity) {
        super(1);
        this.activity = chatActivity;
    }

    @Override
    public final Object b(Object obj) {
        Resource resource = (Resource) obj;

        Resource.Status status = resource.getStatus();
        int iOrdinal = status.ordinal();

        ChatActivity chatActivity = this.activity;
        // Branches on raw ordinals, so reordering the Resource.Status constants changes which
        // branch runs.
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                if (iOrdinal == 2) {
                    ChatBinding chatBinding = chatActivity.binding;
                    if (chatBinding == null) {
                        a9.i_2.l("binding");
                        throw null;
                    }
                    // string resource id
                    chatBinding.statusText.setText(2131951769);
                }
            } else {
                int msgRes = resource.getMsgRes();
                ChatRetryAction chatRetryAction = new ChatRetryAction(chatActivity, 5, resource);
                chatActivity.navigateAfterError(msgRes, chatRetryAction);
            }
        } else {
            ChatBinding chatBinding2 = chatActivity.binding;
            if (chatBinding2 == null) {
                a9.i_2.l("binding");
                throw null;
            }
            // The status shows the contact's bio from the view model, not data carried by the
            // resource.
            String bio = chatActivity.getViewModel().contact.getBio();
            chatBinding2.statusText.setText(bio);
        }
        return M8.l_2.a;
    }
}
