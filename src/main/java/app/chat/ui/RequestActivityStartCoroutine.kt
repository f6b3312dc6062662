/*
 * Runs the contact event collection only while RequestActivity is at least STARTED, and pauses it
 * below that state.
 */
package app.chat.ui

import androidx.lifecycle.whenStarted
import com.jalriren.chat.dating.messenger.view.RequestActivity

suspend fun requestActivityStartCoroutine(activity: RequestActivity) {
    activity.whenStarted {
        requestActivityLoadCoroutine(activity)
    }
}
