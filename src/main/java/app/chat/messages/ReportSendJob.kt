package app.chat.messages

import app.chat.tasks2.ChatViewModel
import app.util2.AppContextHolder
import app.util2.NotificationHelper
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.ReportMessage
import com.google.gson.Gson

/**
 * Runs under the shared ChatSocketHandler mutex, so jobs that hold it run one at a time. Unlocking in
 * finally keeps a parse or store failure from leaving it locked.
 */
class ReportSendJob(private val args: Array<Any>) {

    suspend operator fun invoke() {
        val session = ChatSocketHandler.mutex
        session.lock()
        try {
            val job = Gson().fromJson(args[0].toString(), ReportMessage::class.java) as ReportMessage
            var remote = Gson().fromJson(args[1].toString(), Contact::class.java) as Contact
            job.transfer = 2
            job.delivery = 1
            val store = ObjectBoxHolder.store
            val box = store.boxFor(Contact::class.java)
            // A stored contact matching the uid of the contact parsed from args[1] replaces it,
            // so put updates that contact and keeps its stored state.
            box.query(Contact_.uid.equal(remote.uid)).build().findFirst()?.let {
                remote = it
            }
            val uid = remote.uid
            val isEnabled = ChatViewModel.sRefreshing
            val isMatched = ChatViewModel.activeContactUid == uid
            // No notification while this conversation is open
            if (isEnabled && isMatched) {
                remote.setMessage(job, false)
            } else {
                val context = App.appContext
                val context2 = AppContextHolder.getContext()
                NotificationHelper.showMessageNotification(context2, job, remote, null)
                remote.setMessage(job, true)
            }
            val store2 = ObjectBoxHolder.store
            // put returns the entity id. Assigning it back means the emitted contact carries its
            // stored id even when it was newly inserted.
            val id = store2.boxFor(Contact::class.java).put(remote)
            remote.id = id
            // The contact update is emitted before the message save.
            ChatSocketHandler.contactEvents.emit(ContactUpdateAction(remote, true))
            ChatSocketHandler.messageEvents.emit(MessageSaveAction(job))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            session.unlock(null)
        }
    }
}
