/*
 * Refreshes the chat's contact from group info. It runs case 0 of LoadGroupCoroutine through
 * ServiceLocator.execute and casts the result to Group. It then builds a new Contact that keeps
 * the old itemType, stores it on the owner and posts it to contactLiveData with a null flag. Any
 * Exception, including a failed cast, is printed and swallowed, so a failure before the assignment
 * leaves the old contact in place.
 */
package app.chat.tasks2

import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Group

class LoadGroupInfoCoroutine(private val owner: ChatViewModel) {
    suspend fun run() {
        try {
            val group = ServiceLocator.execute { LoadGroupCoroutine(owner, 0).run() } as Group
            val contact = Contact(group)
            contact.itemType = owner.contact.itemType
            owner.contact = contact
            owner.contactLiveData.postValue(ContactItemWithFlag(contact, null))
            val first = owner.messages.first
            if (first != null) {
                // A leading message of type 52 carries the group's profile details
                if (first.type == 52.toByte()) {
                    first.senderName = group.name
                    first.senderBio = group.bio
                    first.senderAvatars = group.avatars
                    first.senderGender = group.gender
                    owner.updateMessage(first)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
