package app.chat.ui

import com.jalriren.chat.dating.messenger.view.MainActivity
import kotlinx.coroutines.delay

/**
 * Waits 400 ms, then passes [name] on to the main activity with the flag unset.
 */
suspend fun delayedMainShow(activity: MainActivity, name: String) {
    val visible = false
    // If the calling coroutine is cancelled during this wait, the update is skipped.
    delay(400L)
    MainActivity.updateForName(activity, name, visible)
}
