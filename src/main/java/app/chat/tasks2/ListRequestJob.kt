/*
 * A suspend function object that makes one list request chosen by mode and returns the API call's
 * result. Mode 0 posts contacts, 1 deletes contacts, 2 reports users, and any other value, such as
 * 5, reports messages. The payload is cast without checks to the type each mode needs.
 */
package app.chat.tasks2

import app.network.AdminUserApi
import app.network.MessagingApi
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.User

class ListRequestJob(private val mode: Int, private val payload: List<Any>) : suspend () -> Any? {

    /** ContactSyncLoader's form: the contacts' uids, sent with postContacts (mode 0). */
    constructor(uids: List<String>) : this(0, uids)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {

        val admin = when (mode) {
            0 -> {
                ServiceLocator.createService(MessagingApi::class.java).postContacts(payload as List<String>)
            }

            1 -> {
                // newDeleteContacts takes an array, so the uid list is copied into one first.
                ServiceLocator.createService(MessagingApi::class.java).newDeleteContacts((payload as List<String>).toTypedArray())
            }

            2 -> {
                // This cast checks the runtime class, so a payload that is a List but not an
                // ArrayList throws ClassCastException here.
                ServiceLocator.createService(AdminUserApi::class.java).reportUsers(payload as ArrayList<User>)
            }

            else -> {
                ServiceLocator.createService(AdminUserApi::class.java).reportMessages(payload as List<Message>)
            }
        }
        return admin
    }
}
