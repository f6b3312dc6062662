package app.chat.tasks2

import com.jalriren.chat.dating.messenger.model.entity.MessageList

/**
 * A page of stored messages was added to the list: the chat screen shows it as a focused list.
 * hasMore (older pages remain) lets the top row ask for the next page; readCount is the number of
 * unseen messages read so far, withinPage whether the first of them is in the page just loaded
 * (the list is then scrolled to it and the unread count shown).
 */
fun MessagePageEvent(
    list: MessageList,
    hasMore: Boolean,
    readCount: Int = 0,
    withinPage: Boolean = false
) = FocusedMessageListState(list, hasMore, "", readCount, withinPage, 0)
