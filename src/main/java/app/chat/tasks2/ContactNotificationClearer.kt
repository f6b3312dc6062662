package app.chat.tasks2

import android.app.NotificationManager
import android.content.Context
import app.chat.messages.ChatSocketHandler
import app.util2.AppContextHolder
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_

/**
 * Resets the stored unread count and emits the contact so collectors refresh.
 */
suspend fun ContactNotificationClearer(viewModel: ChatViewModel) {
    val contact = ObjectBoxHolder.store!!.c(
            Contact::class.java).h(v8.c_2(Contact_.uid,
            viewModel.contact!!.uid, 1)).a().h()

    if (contact != null) {
        contact.notifCount = 0
        ObjectBoxHolder.store!!.c(Contact::class.java).f(contact)
        ChatSocketHandler.contactChannel.emit(ContactMessageAction(contact, true))
    }

    (AppContextHolder.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(viewModel.contact!!.id.toInt())
}
