/*
 * After a three-second suspend, resets the OTP pin view's line colour to the theme's colorOutline
 * and hides the error text. Cancelling the coroutine during the delay skips this.
 */
package app.chat.ui

import android.util.TypedValue
import android.view.View
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.OtpActivity
import kotlinx.coroutines.delay

suspend fun runOtpTimeout(activity: OtpActivity) {
    delay(3000)
    activity.run {
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.colorOutline, typedValue, true)
        binding.pinView.setLineColor(typedValue.data)
        binding.errorText.visibility = View.INVISIBLE
    }

}
