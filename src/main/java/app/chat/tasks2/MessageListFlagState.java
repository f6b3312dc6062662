/*
 * Message list event that carries only a flagged state; list is checked non-null after it has been
 * passed to the superclass.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.MessageList;

public final class MessageListFlagState extends MessageListEvent {
    public final boolean flagged;

    public MessageListFlagState(MessageList list, boolean flagged) {
        super(list);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        this.flagged = flagged;
    }
}
