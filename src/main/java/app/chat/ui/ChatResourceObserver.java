/*
 * Reacts to each Resource delivered to the chat screen by branching on the raw ordinal of its
 * status. Ordinal 0 puts the current contact's bio into the status text, ordinal 1 passes the
 * resource's message resource and a retry action to the activity's navigateAfterError, and ordinal
 * 2 sets a fixed string resource. Any other ordinal changes nothing, and every path returns
 * Unit.INSTANCE.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import actions.ChatRetryAction;
import databinding.ActivityChatBinding;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.ChatActivity;

public final class ChatResourceObserver extends Lambda<Unit> implements Function1<Object, Unit> {

    public final ChatActivity activity;

    public ChatResourceObserver(ChatActivity chatActivity) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.activity = chatActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        Resource resource = (Resource) obj;

        Resource.Status status = resource.getStatus();
        int iOrdinal = status.ordinal();

        ChatActivity chatActivity = this.activity;
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                if (iOrdinal == 2) {
                    ActivityChatBinding chatBinding = chatActivity.binding;
                    if (chatBinding == null) {
                        // The binding is set later in the activity's life; reading it earlier
                        // throws here, so the throw below is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // string resource id
                    chatBinding.statusText.setText(2131951769);
                }
            } else {
                int msgRes = resource.getMsgRes();
                // The retry action keeps the activity, the constant 5 and this resource, so a
                // retry can act on the same result that failed.
                ChatRetryAction chatRetryAction = new ChatRetryAction(chatActivity, 5, resource);
                chatActivity.navigateAfterError(msgRes, chatRetryAction);
            }
        } else {
            ActivityChatBinding chatBinding2 = chatActivity.binding;
            if (chatBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The bio is read from the view model at the moment this status arrives, not cached.
            String bio = chatActivity.getViewModel().contact.getBio();
            chatBinding2.statusText.setText(bio);
        }
        return Unit.INSTANCE;
    }
}
