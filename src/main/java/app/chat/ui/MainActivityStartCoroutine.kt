/*
 * Runs the contact event collection only while MainActivity is at least STARTED; whenStarted
 * pauses the block below that state.
 */
package app.chat.ui

import androidx.lifecycle.whenStarted
import com.jalriren.chat.dating.messenger.view.MainActivity

suspend fun mainActivityStartCoroutine(activity: MainActivity) {
    activity.whenStarted {
        mainActivityLoadCoroutine(activity)
    }
}
