/*
 * Deletes a batch of contacts on the server, then removes their local data, all while holding the
 * view model's session lock so it does not interleave with other work guarded by that lock. After
 * the server call it removes related messages, message counts and contact rows from ObjectBox. It
 * then cancels each contact's notification, signals the socket handler once and posts the outcome
 * to the supplied LiveData.
 */
package app.chat.tasks2

import app.chat.messages.ChatSocketHandler
import app.network.MessagingApi
import app.network.ServiceLocator
import app.errors.ApiError
import app.util2.AppContextHolder
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.MessageCount
import com.jalriren.chat.dating.messenger.model.entity.MessageCount_
import com.jalriren.chat.dating.messenger.model.entity.Message_
import com.jalriren.chat.dating.messenger.model.entity.Resource
import androidx.lifecycle.MutableLiveData
import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.sync.withLock

class DeleteContactsSuspend(
    private val repository: BaseViewModel,
    private val contacts: List<Contact>,
    private val resultLiveData: MutableLiveData<Resource<Any>>,
) {
    suspend operator fun invoke() {
        repository.session.withLock {
            try {
                val userUids = contacts.map { it.uid }.toTypedArray()
                // The server call comes first, so if it throws, no local data has been removed
                // yet.
                ServiceLocator.request { ServiceLocator.createService(MessagingApi::class.java).newDeleteContacts(userUids) }
                // A null current user throws here and is reported by the last handler as an
                // unknown error.
                val current = repository.currentUser()!!
                // Example: deleting uids a and b as user me removes a message from me to a and one
                // from b to me, but keeps one from a to c.
                val uid = current.uid
                // Messages sent to the contacts, or sent by them to the current user
                ObjectBoxHolder.store.boxFor(Message::class.java).query(
                    Message_.receiverUid.oneOf(userUids).or(
                        Message_.receiverUid.equal(uid).and(
                            Message_.senderUid.oneOf(
                                userUids
                            )
                        )
                    )
                ).build().remove()
                ObjectBoxHolder.store.boxFor(MessageCount::class.java)
                    .query(MessageCount_.contactUid.oneOf(userUids)).build().remove()
                ObjectBoxHolder.store.boxFor(Contact::class.java)
                    .query(Contact_.uid.oneOf(userUids)).build().remove()
                // With an empty list, the request and local queries still run with an empty uid
                // array; only the notification work is skipped.
                if (contacts.isNotEmpty()) {
                    // Each contact's local id, narrowed to Int, is used as its notification id.
                    for (contact in contacts) {
                        (AppContextHolder.get()
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                            .cancel(contact.id.toInt())
                    }
                    // Only the first contact is passed, once for the whole batch.
                    ChatSocketHandler.notifyContactChanged(contacts[0])
                }
                // postValue hands the value to the main thread, so this works from any dispatcher.
                resultLiveData.postValue(Resource.success(Boolean))
            } catch (e: ApiError) {
                resultLiveData.postValue(Resource.error(e.code, e.message, e.args))
            } catch (e: Exception) {
                resultLiveData.postValue(Resource.error(R.string.error_unknown, e.message))
            }
        }
    }
}
