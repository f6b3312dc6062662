/*
 * Message-list event that also carries a deleted message's time and text, exposed through getters.
 * ChatEventCollector builds it after a successful removal, and a null list or text throws on
 * construction.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.MessageList;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDeletedEvent extends MessageListEvent {
    public final long timestamp;
    public final String text;

    public MessageDeletedEvent(MessageList list, long timestamp, String text) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(text, "text");
        this.timestamp = timestamp;
        this.text = text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getText() {
        return text;
    }
}
