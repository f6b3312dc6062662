/*
 * Deletes contacts remotely and from the local ObjectBox store while holding the view model's
 * mutex. It sends the delete request first, then removes the contacts' messages, counts and rows,
 * and cancels their notifications. Next it removes the first pinned contact or recomputes it.
 * Finally it emits a contact update and posts success or error to the LiveData.
 */
package app.chat.tasks2

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.errors.ApiError
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.MessageCount
import com.jalriren.chat.dating.messenger.model.entity.MessageCount_
import com.jalriren.chat.dating.messenger.model.entity.Message_
import com.jalriren.chat.dating.messenger.model.entity.Resource
import app.contacts.store.ContactRepository
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.sync.withLock
import app.chat.messages.ChatSocketHandler
import app.chat.messages.ContactUpdate2
import app.network.ServiceLocator
import app.util2.AppContextHolder
import app.util2.ObjectBoxHolder

class ContactDeleteTask(
    private val liveData: MutableLiveData<Resource<Any>>,
    private val contacts: List<Contact>,
    private val contactRepo: BaseViewModel,
    private val clearNotifications: Boolean
) {
    suspend fun run() {
        contactRepo.mutex.withLock {
            try {
                // The flag is passed by reference to ServiceCallTask. It is forced true for group
                // requests before the call, and read again afterwards to decide how the pinned
                // contact is reset.
                val clearAll = Ref.BooleanRef().apply {
                    element = clearNotifications
                }
                // Only the first contact decides the mode. An empty list throws here, and the
                // generic catch reports it as an internal server error.
                val isGroup = contacts[0].isGroupRequest
                
                // A group request removes every group-request entry at once
                val contactsToDelete = if (isGroup) {
                    clearAll.element = true
                    ObjectBoxHolder.store.boxFor(Contact::class.java)
                        .query(Contact_.itemType.equal(5))
                        .orderDesc(Contact_.messageTime)
                        .build()
                        .find()
                } else {
                    contacts
                }
                
                val contactUids = contactsToDelete.map { it.uid }.toTypedArray()
                
                // The remote call runs before any local removal, so if it throws, the store is
                // left unchanged.
                val request = ServiceCallTask(2, clearAll, contactUids)
                ServiceLocator.execute(request)
                
                // A null current user throws here and is reported through the generic catch.
                val currentUser = contactRepo.currentUser()!!
                val currentUid = currentUser.uid
                
                // Removes messages sent to any deleted contact, plus messages those contacts sent
                // to the current user.
                ObjectBoxHolder.store.boxFor(Message::class.java).query(
                    Message_.receiverUid.oneOf(contactUids)
                        .or(Message_.receiverUid.equal(currentUid).and(Message_.senderUid.oneOf(contactUids)))
                ).build().remove()
                
                ObjectBoxHolder.store.boxFor(MessageCount::class.java).query(
                    MessageCount_.contactUid.oneOf(contactUids)
                ).build().remove()
                
                ObjectBoxHolder.store.boxFor(Contact::class.java).query(
                    Contact_.uid.oneOf(contactUids)
                ).build().remove()
                
                // Sums the deleted contacts' unread counts so they can be subtracted from the
                // pinned contact. Each notification is cancelled using the contact's id truncated
                // to Int.
                var totalNotifCount = 0
                contactsToDelete.forEach { contact ->
                    totalNotifCount += contact.notifCount
                    val context = AppContextHolder.get()
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
                    notificationManager.cancel(contact.id.toInt())
                }
                
                // For group requests the pinned entry is deleted. Otherwise its unread count and
                // preview are reset or recomputed, then saved.
                val firstPinned = ContactRepository.findFirstPinned()
                if (firstPinned != null) {
                    if (isGroup) {
                        ContactRepository.deleteByUid(firstPinned.uid)
                    } else {
                        if (clearAll.element) {
                            firstPinned.notifCount = 0
                            firstPinned.message = ""
                            firstPinned.messageFont = 0
                            firstPinned.messageType = 0
                        } else {
                            val latestMessage = ContactRepository.findLatestMessage()
                            // Clamped at zero. For example, a pinned count of 7 minus a deleted
                            // total of 10 gives max(-3, 0) = 0.
                            firstPinned.notifCount = max(firstPinned.notifCount - totalNotifCount, 0)
                            if (latestMessage != null) {
                                // The preview is taken from the latest remaining message. With no
                                // message left, the text, font and type are cleared.
                                firstPinned.setMessage(latestMessage.message())
                            } else {
                                firstPinned.message = ""
                                firstPinned.messageFont = 0
                                firstPinned.messageType = 0
                            }
                        }
                        ContactRepository.save(firstPinned)
                    }
                }
                
                // The group update carries the pinned contact. A single delete carries the first
                // deleted contact together with the updated pinned contact, which may be null.
                if (isGroup) {
                    ChatSocketHandler.contactChannel.emit(ContactUpdate2(firstPinned!!, true, null))
                } else {
                    ChatSocketHandler.contactChannel.emit(ContactUpdate2(contactsToDelete[0], true, firstPinned))
                }
                // postValue can be called from any thread, unlike setting value directly.
                liveData.postValue(Resource.success(Unit))
            } catch (e: ApiError) {
                // API failures keep their own code, message and arguments. Any other exception
                // maps to the internal server error string.
                liveData.postValue(Resource.error(e.code, e.message, e.args))
            } catch (e: Exception) {
                liveData.postValue(Resource.error(R.string.internal_server_error, e.message))
            }
        }
    }
}
