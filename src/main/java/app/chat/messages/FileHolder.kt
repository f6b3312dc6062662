package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Message

/** A stored message changed or arrived; the open chat replaces or adds its row. */
data class FileHolder(val message: Message, val kind: Int = 0)
