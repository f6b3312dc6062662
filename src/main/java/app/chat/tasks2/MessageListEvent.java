/*
 * Base of the message-list events; each one carries the MessageList it reports.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.MessageList;

public abstract class MessageListEvent {
    public final MessageList list;

    public MessageListEvent(MessageList list) {
        this.list = list;
    }
}
