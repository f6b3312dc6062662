package app.chat.tasks2

import com.jalriren.chat.dating.messenger.model.entity.MessageList

/**
 * A message action the chat shows as a dialog (texts from the socket action, or the given string
 * resources), after the action's message was removed from the list when deleted is set.
 */
class MessageActionEvent(
    list: MessageList,
    val title: String?,
    val text: String?,
    val positiveText: String?,
    val negativeText: String?,
    val deleted: Boolean,
    val cancelable: Boolean,
    val highlighted: Boolean,
    val titleRes: Int,
    val textRes: Int,
    val extraRes: Int,
    val buttonRes: Int,
    vararg val args: Any
) : MessageListEvent(list)
