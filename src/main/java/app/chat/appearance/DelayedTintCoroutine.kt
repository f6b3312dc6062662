/*
 * Waits three seconds, then sets the name field's background tint on the given EditProfileDialog
 * to a color taken from the current theme.
 */
package app.chat.appearance

import android.content.res.ColorStateList
import android.util.TypedValue
import kotlinx.coroutines.delay

suspend fun delayedTintCoroutine(fragment: EditProfileDialog) {
    // If the calling scope is cancelled during this wait, the tint is never applied.
    delay(3000)
    val editProfileBinding = fragment.binding
    val context = fragment.requireContext()
    val typedValue = TypedValue()
    context.theme.resolveAttribute(2130969031, typedValue, true)
    val tint = ColorStateList.valueOf(typedValue.data)
    editProfileBinding.nameField.backgroundTintList = tint
}
