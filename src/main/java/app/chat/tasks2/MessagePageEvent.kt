package app.chat.tasks2

import com.jalriren.chat.dating.messenger.model.entity.MessageList

/**
 * A page of stored messages was added to the list. hasMore tells whether older pages remain;
 * readCount is how many messages were read so far and withinPage whether that count ends inside the
 * page just loaded.
 */
class MessagePageEvent(
    list: MessageList,
    val hasMore: Boolean,
    val readCount: Int = 0,
    val withinPage: Boolean = false
) : MessageListEvent(list)
