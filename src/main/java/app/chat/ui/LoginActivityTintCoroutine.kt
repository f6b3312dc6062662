/*
 * After three seconds, resets the login input field's background tint to the theme's
 * labelTextColor and hides the error text, which keeps its layout space.
 */
package app.chat.ui

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.LoginActivity
import kotlinx.coroutines.delay

suspend fun LoginActivityTintCoroutine(activity: LoginActivity) {
    // If the calling scope is cancelled during the delay, none of the view changes run.
    delay(3000)
    val typedValue = TypedValue()
    // resolveRefs is true so attribute references are followed and typedValue.data holds the final
    // color.
    activity.theme.resolveAttribute(R.attr.labelTextColor, typedValue, true)
    val tintColor = ColorStateList.valueOf(typedValue.data)

    val autoCompleteView = activity.binding.inputField
    autoCompleteView.setBackgroundTintList(tintColor)

    val registerLabelView = activity.binding.errorText
    registerLabelView.visibility = View.INVISIBLE
}
