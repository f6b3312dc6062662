package app.chat.tasks2

import com.jalriren.chat.dating.messenger.model.entity.MessageList

/**
 * A message action the chat shows as a dialog: the texts from the socket action, or the given
 * string resources; deleted replaces the list (the action's message was removed from it). It is the
 * chat screen's LoadingResourceState under the argument order ChatViewModel.onMessageAction uses.
 */
class MessageActionEvent(
    list: MessageList,
    title: String?,
    text: String?,
    positiveText: String?,
    negativeText: String?,
    deleted: Boolean,
    cancelable: Boolean,
    highlighted: Boolean,
    titleRes: Int,
    textRes: Int,
    extraRes: Int,
    buttonRes: Int,
    vararg args: Any
) : LoadingResourceState(
    list, deleted, false, highlighted, cancelable, title, titleRes, text, textRes, arrayOf<Any?>(*args),
    positiveText, buttonRes, negativeText, extraRes
)
