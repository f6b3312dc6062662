package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Message

/**
 * Base of the message events sent on ChatSocketHandler.messageChannel: the message they are about.
 * The open chat (ChatEventCollector) matches most of them on the message's receiverUid.
 */
open class MessageEvent(@JvmField val message: Message)

/** A message from a contact arrived; the chat with its sender appends it. */
class MessageSentEvent(message: Message) : MessageEvent(message)

/** The server time of a sent message is known; the chat updates the message's time. */
class MessageTimeEvent(message: Message) : MessageEvent(message)

/** The contact read the messages up to [message]; the chat marks all of them read. */
class DeliveryReceiptEvent(message: Message) : MessageEvent(message)

/** The contact is typing: [message] is the type-54 placeholder row. */
class TypingMessageAction(message: Message) : MessageEvent(message)

/** The contact's online time changed; [message] carries the contact uid and the time. */
class UserOnlineEvent(message: Message) : MessageEvent(message)

/** A message was edited or deleted (type 20); the chat updates its row. */
class MessageEditEvent(message: Message) : MessageEvent(message)

/** The time of a shown message changed. */
class MessageRefreshEvent(message: Message) : MessageEvent(message)

/** A message that is not stored locally (group, report) arrived; the chat appends it. */
class MessageSaveAction(message: Message) : MessageEvent(message)

/**
 * The chat shows (positive [position]) or removes a dialog row for [message]: its time, title,
 * description and button text.
 */
class DialogMessageEvent(
    message: Message,
    @JvmField val timestamp: Long,
    @JvmField val position: Int,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val buttonText: String
) : MessageEvent(message)

/** The delivery state of one message changed; the chat updates its row. */
class MessageAckEvent(message: Message) : MessageEvent(message)

/** A message was removed; the chat drops its row. */
class MessageDeleteEvent(message: Message) : MessageEvent(message)

/**
 * A page of history (JSON list) for the chat [message] names in receiverUid; [prepend] puts it
 * before the shown rows, [focusUid] is the row to scroll to, [highlight] marks it.
 */
class MessageHistoryEvent(
    message: Message,
    @JvmField val json: String,
    @JvmField val prepend: Boolean,
    @JvmField val focusUid: String,
    @JvmField val highlight: Boolean
) : MessageEvent(message)

/** A report reached an admin; the chat appends it. */
class ReportSaveAction(message: Message) : MessageEvent(message)
