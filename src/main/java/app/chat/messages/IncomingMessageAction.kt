package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Message

/**
 * A message event the open chat shows as a dialog: the message it is about, the positive button
 * text, the dialog text, the negative button text, an extra value, and which actions it offers.
 */
class IncomingMessageAction(
    message: Message,
    val positiveText: String?,
    val text: String?,
    val negativeText: String?,
    val extra: String,
    val savable: Boolean,
    val deletable: Boolean,
    val subscribable: Boolean
) : MessageEvent(message)
