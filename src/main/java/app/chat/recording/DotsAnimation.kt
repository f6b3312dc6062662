/*
 * Repeats while dotingEnabled: it strips trailing dots, appends one dot after each of three
 * delays, then waits cycleDurationMs.
 */
package app.chat.recording

import com.jalriren.chat.dating.messenger.view.component.DotsTextView
import kotlinx.coroutines.delay

suspend fun DotsTextView.animateDots() {
    while (dotingEnabled) {
        text = text.toString().replace(Regex("\\.+$"), "")
        delay(firstDotDelayMs)
        text = "$text."
        delay(secondDotDelayMs)
        text = "$text."
        delay(thirdDotDelayMs)
        text = "$text."
        delay(cycleDurationMs)
    }
}
