/*
 * Collects the view model's contactEvents, passing each one to a ContactEventHandler built with 3
 * and this activity.
 */
package app.chat.ui

import com.jalriren.chat.dating.messenger.view.RequestActivity
import messenger.contact.sync.ContactEventHandler

suspend fun requestActivityLoadCoroutine(activity: RequestActivity) {

    activity.getViewModel().contactEvents.collect(ContactEventHandler(3, activity))

}
