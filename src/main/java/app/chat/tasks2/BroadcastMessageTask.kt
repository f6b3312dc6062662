/*
 * Clears the stored conversation with a set of contacts and replaces each contact's preview with
 * one new outgoing text, optionally also pushing that text over the socket. All store work runs
 * inside the view model's mutex, and the outcome reaches resultLiveData as success or a try_again
 * error.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import app.chat.messages.ChatSocketHandler
import app.chat.messages.ContactUpdate2
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.MessageCount
import com.jalriren.chat.dating.messenger.model.entity.MessageCount_
import com.jalriren.chat.dating.messenger.model.entity.Message_
import com.jalriren.chat.dating.messenger.model.entity.Resource
import app.contacts.store.ContactRepository
import app.util2.ObjectBoxHolder
import kotlinx.coroutines.sync.withLock

class BroadcastMessageTask(
    private val viewModel: BaseViewModel,
    private val contacts: List<Contact>,
    private val text: String,
    private val resultLiveData: MutableLiveData<Resource<Any>>,
    private val notify: Boolean
) {
    suspend fun run() {
        viewModel.mutex.withLock {
            try {

                // ids drives both deletions and the contact lookup below.
                val ids = contacts.map { it.uid }.toTypedArray()
                // A null current user throws here and ends in the error branch before anything is
                // deleted.
                val ownerUser = viewModel.currentUser()!!
                // One Message instance serves every contact; it is never put into the Message box,
                // only copied into contact fields and optionally sent.
                val message = Message(
                    type = 60,
                    transfer = 1,
                    time = System.currentTimeMillis(),
                    text = text,
                    delivery = 2,
                    bubble = 0,
                )
                // Messages sent to these contacts, or sent by them to the current user
                ObjectBoxHolder.store.boxFor(Message::class.java).query(
                    Message_.receiverUid.oneOf(ids).or(
                        Message_.receiverUid.equal(ownerUser.uid).and(
                            Message_.senderUid.oneOf(ids)
                        ))
                ).build().remove()

                ObjectBoxHolder.store.boxFor(MessageCount::class.java).query(
                    MessageCount_.contactUid.oneOf(ids)
                ).build().remove()

                // Ends as the pinned contact found for the last pv-request contact in the loop, or
                // null if none was a pv request.
                var pvRequestsContact: Contact? = null
                val contactList = ContactRepository.findByUids(ids) as List<Contact>
                contactList.forEach {
                    // Read before the reset so the pinned contact can be lowered by it, e.g.
                    // pinned 5 minus contact 8 gives max(-3, 0) = 0.
                    val notifCount = it.notifCount
                    it.notifCount = 0
                    it.messageType = message.type
                    it.messageTransfer = message.transfer
                    it.message = message.text
                    if (it.isPvRequest) {
                        val global = ContactRepository.findFirstPinned()
                        pvRequestsContact = global
                        if (global != null) {
                            global.notifCount = maxOf(global.notifCount - notifCount, 0)
                            val lastMessage = ContactRepository.findLatestMessage()?.uid
                            // The pinned contact takes this preview only when the newest message
                            // overall belongs to this contact.
                            if (lastMessage == it.uid) {
                                global.setMessage(it.message())
                            }
                            ContactRepository.save(global)
                        }
                    }
                    if (notify) {
                        message.sender = ownerUser.user
                        ChatSocketHandler.sendPvMessage(it, message)
                    }
                }

                // The field changes made in the loop are stored only by this single put.
                ObjectBoxHolder.store.boxFor(Contact::class.java).put(contactList)
                // contacts[0] throws on an empty list, reaching the error branch after the
                // deletions have already run.
                ChatSocketHandler.contactChannel.emit(
                    ContactUpdate2(contacts[0], true, pvRequestsContact)
                )
                resultLiveData.postValue(Resource.success(Unit))
            } catch (e: Exception) {
                resultLiveData.postValue(Resource.error(R.string.try_again, e.message))
            }
        }
    }
}
