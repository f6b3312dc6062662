/*
 * Event carrying the message list after an in-place change, as ChatEventCollector emits it. The
 * two-argument constructor skips the null check and ignores its int.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.MessageList;

import kotlin.jvm.internal.Intrinsics;

public final class MessageListRefreshEvent extends MessageListEvent {
    public MessageListRefreshEvent(MessageList list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    public MessageListRefreshEvent(MessageList list, int i) {
        super(list);
    }
}
