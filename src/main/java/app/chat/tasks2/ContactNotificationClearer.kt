/*
 * Clears the open chat's unread state. It looks up the stored Contact by the view model's contact
 * uid, sets notifCount to 0, saves it and emits a ContactMessageAction on contactChannel. It then
 * cancels the system notification whose id is the contact's id as an Int.
 */
package app.chat.tasks2

import android.app.NotificationManager
import android.content.Context
import app.chat.messages.ChatSocketHandler
import app.chat.messages.ContactMessageAction
import app.util2.AppContextHolder
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_

suspend fun ContactNotificationClearer(viewModel: ChatViewModel) {
    val contact = ObjectBoxHolder.store!!.boxFor(
            Contact::class.java).query(Contact_.uid.equal(
            viewModel.contact!!.uid)).build().findFirst()

    // The notification is cancelled even when no stored contact matches.
    if (contact != null) {
        contact.notifCount = 0
        ObjectBoxHolder.store!!.boxFor(Contact::class.java).put(contact)
        ChatSocketHandler.contactChannel.emit(ContactMessageAction(contact, true))
    }

    (AppContextHolder.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(viewModel.contact!!.id.toInt())
}
