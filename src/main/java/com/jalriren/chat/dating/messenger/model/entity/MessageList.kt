package com.jalriren.chat.dating.messenger.model.entity

import java.util.LinkedList

/**
 * The rows of one open chat, oldest first: stored pages are put in front, new messages at the end.
 * Consecutive chat messages of one sender form a bubble group (start, middle, end, or single),
 * which is worked out again whenever rows are added or removed.
 */
class MessageList : LinkedList<Message>() {

    /**
     * Puts a page of older messages in front; with contact, its profile row goes on top. Returns
     * how many of them are received chat messages not yet seen (delivery 3 or 4 = seen).
     */
    fun addReadMessages(messages: List<Message>, contact: Contact?): Int {
        addAll(0, messages)
        if (contact != null) {
            addProfileMessage(contact)
        } else {
            updateBubbles()
        }
        return messages.count { it.transfer.toInt() == 2 && it.isChatMessage() && it.delivery.toInt() != 3 && it.delivery.toInt() != 4 }
    }

    /** The contact's profile row at the top of the chat. */
    fun addProfileMessage(contact: Contact) {
        addFirst(Message(uid = Message.TYPE_PROFILE.toString(), type = Message.TYPE_PROFILE, user = contact.user, contactType = contact.itemType))
        updateBubbles()
    }

    fun addMessageLast(message: Message) {
        addLast(message)
        updateBubbles()
    }

    /** Replaces the row with the message's uid; false when there is none. */
    fun updateMessage(message: Message): Boolean {
        val index = indexOfFirst { it.uid == message.uid }
        if (index < 0) return false
        set(index, message)
        updateBubbles()
        return true
    }

    /** Takes over time and delivery state of the row with the message's uid. */
    fun updateMessageTimeAndDelivery(message: Message): Boolean {
        val row = firstOrNull { it.uid == message.uid } ?: return false
        row.time = message.time
        row.delivery = message.delivery
        return true
    }

    /**
     * The peer has read up to message: every sent message up to it that is not read yet becomes
     * read. True when a row changed.
     */
    fun updateAllUnreadDeliveryUntil(message: Message): Boolean {
        val index = indexOfFirst { it.uid == message.uid }
        if (index < 0) return false
        var changed = false
        for (i in 0..index) {
            val row = get(i)
            if (row.transfer == Message.TRANSFER_SEND && (row.delivery == Message.DELIVERY_SENT || row.delivery == Message.DELIVERY_WAITING)) {
                row.delivery = Message.DELIVERY_READ
                changed = true
            }
        }
        return changed
    }

    fun removeByUid(uid: String): Boolean {
        val index = indexOfFirst { it.uid == uid }
        if (index < 0) return false
        removeAt(index)
        updateBubbles()
        return true
    }

    private fun sameGroup(a: Message?, b: Message?): Boolean =
        a != null && b != null && a.isBubbleMessage() && b.isBubbleMessage() && a.senderUid == b.senderUid

    private fun updateBubbles() {
        for (i in indices) {
            val message = get(i)
            if (!message.isBubbleMessage()) continue
            val withPrevious = sameGroup(getOrNull(i - 1), message)
            val withNext = sameGroup(message, getOrNull(i + 1))
            message.bubble = when {
                withPrevious && withNext -> Message.BUBBLE_MIDDLE
                withPrevious -> Message.BUBBLE_END
                withNext -> Message.BUBBLE_START
                else -> Message.BUBBLE_SINGLE
            }
        }
    }
}
