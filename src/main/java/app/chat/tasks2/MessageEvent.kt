package app.chat.tasks2

import com.jalriren.chat.dating.messenger.model.entity.Message

/** A message for the chat with [contactUid]; isScrollForce scrolls the open chat to it. */
class MessageEvent(val contactUid: String, val message: Message, val isScrollForce: Boolean = false)
