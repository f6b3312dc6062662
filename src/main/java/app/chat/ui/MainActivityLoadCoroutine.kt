/*
 * Collects the view model's contactEvents, handing each one to a ContactEventHandler built with 2
 * and this activity, and suspends while collection continues.
 */
package app.chat.ui

import com.jalriren.chat.dating.messenger.view.MainActivity
import com.jalriren.chat.dating.messenger.view.viewModel
import messenger.contact.sync.ContactEventHandler

suspend fun mainActivityLoadCoroutine(activity: MainActivity) {

    activity.viewModel.contactEvents.collect(ContactEventHandler(2, activity))

}
