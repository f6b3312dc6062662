package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Message

/** A stored message changed or arrived; the open chat replaces or adds its row. */
class FileHolder(message: Message, val kind: Int = 0) : MessageEvent(message)
