package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.MessageList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event that carries a dialog's timestamp, position and texts along with the message list. The
 * title, description and button text must not be null; position is not checked.
 */
public final class DialogEvent extends MessageListEvent {
    public final String buttonText;
    public final String description;
    public final int position;
    public final long timestamp;
    public final String title;
    /** Credit count the dialog shows (the event's position value); 0 or less opens the products at once. */
    public final int count;
    /** Pattern the count is formatted into (the event's description). */
    public final String messageFormat;

    public DialogEvent(MessageList list, long timestamp, int position, String title, String description, String buttonText) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        this.timestamp = timestamp;
        this.position = position;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.count = position;
        this.messageFormat = description;
    }
}
