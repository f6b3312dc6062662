/*
 * Suspends for three seconds, then tints the name field's background with a colour resolved from a
 * theme attribute; cancelling during the delay skips the tint.
 */
package app.chat.ui

import android.content.res.ColorStateList
import android.util.TypedValue
import com.jalriren.chat.dating.messenger.view.ChangeNameActivity
import kotlinx.coroutines.delay

suspend fun changeNameTintCoroutine(activity: ChangeNameActivity) {

    delay(3000)

    val typedValue = TypedValue()

    activity.theme.resolveAttribute(2130969031, typedValue, true)

    activity.binding.nameField.backgroundTintList = ColorStateList.valueOf(typedValue.data)

}
