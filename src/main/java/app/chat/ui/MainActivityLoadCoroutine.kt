package app.chat.ui

import com.jalriren.chat.dating.messenger.view.MainActivity
import app.chat.messages.ChatSocketHandler
import messenger.contact.sync.ContactEventHandler

suspend fun mainActivityLoadCoroutine(activity: MainActivity) {

    // This suspends until the flow completes or the calling coroutine is cancelled.
    ChatSocketHandler.contactChannel.collect(ContactEventHandler(2, activity))

}
