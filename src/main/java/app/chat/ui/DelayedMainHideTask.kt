package app.chat.ui

import com.jalriren.chat.dating.messenger.view.MainActivity
import kotlinx.coroutines.delay

/**
 * Waits 200 ms, then passes [name] on to the main activity with the flag set.
 */
suspend fun delayedMainHide(activity: MainActivity, name: String) {
    val visible = false
    delay(200L)
    // visible is false, so the call passes true after the 200 ms wait.
    MainActivity.updateForName(activity, name, !visible)
}
