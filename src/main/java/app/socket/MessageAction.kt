package app.socket

import com.jalriren.chat.dating.messenger.model.entity.Message

/** An action the server sends about a chat message: the dialog texts and whether it was deleted. */
class MessageAction(
    val message: Message,
    val deleted: Boolean,
    val title: String?,
    val text: String?,
    val positiveText: String?,
    val negativeText: String?,
    val cancelable: Boolean,
    val highlighted: Boolean
)
