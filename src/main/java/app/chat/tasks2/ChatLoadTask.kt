/*
 * Prepares a ChatViewModel for loading a chat. It resets the loading flag and paging, reloads the
 * owner user and the stored message count for the contact, and then hands off to the one-to-one
 * page loader or the group fetcher.
 */
package app.chat.tasks2

import com.jalriren.chat.dating.messenger.model.entity.MessageCount
import com.jalriren.chat.dating.messenger.model.entity.MessageCount_
import com.jalriren.chat.dating.messenger.model.entity.MessageList
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import app.util2.ObjectBoxHolder
import io.objectbox.Box

class ChatLoadTask(
    private val owner: ChatViewModel,
    private val isFirstLoad: Boolean
) {
    suspend operator fun invoke(): MessageList? {
        owner.messagesFlow.isLoading = false
        
        val store = ObjectBoxHolder.store
        // Falls back to a new OwnerUser when the box is empty, and zeroes onlineTime on whichever
        // object is used.
        owner.currUser = (store.boxFor(OwnerUser::class.java).b() ?: OwnerUser()).apply {
            onlineTime = 0L
        }
        
        owner.pageIndex = 0
        
        val contactUid = owner.contact.uid
        // The count is 0 when no MessageCount row exists for this contact uid.
        owner.messageCount = store.boxFor(MessageCount::class.java).query(
            MessageCount_.contactUid.equal(contactUid)
        ).build().findFirst()?.count ?: 0L
        
        // User contacts load a page from the index reset above. Other contacts fetch around
        // focusGroupMsgUid with a null first argument.
        return if (owner.contact.isUser) {
            owner.loadMessagePage(isFirstLoad)
        } else {
            owner.fetchMessages(null, owner.focusGroupMsgUid)
        }
    }
}

/** The first stored object of the box (the owner user is the only one stored). */
private fun <T> Box<T>.b(): T? = query().build().findFirst()
