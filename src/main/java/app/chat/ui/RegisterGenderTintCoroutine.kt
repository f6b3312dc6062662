/*
 * After three seconds, animates both gender images toward the theme's tintColor, then gives both
 * radio buttons the Material 3 secondary text color state list for their text and button tint.
 */
package app.chat.ui

import androidx.core.content.ContextCompat
import app.media.MediaUtils
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.RegisterGenderActivity
import kotlinx.coroutines.delay

suspend fun RegisterGenderTintCoroutine(activity: RegisterGenderActivity) {
    // Cancelling the calling scope during the delay skips every change below.
    delay(3000)
    // The color comes from the activity's current theme, so it follows whichever theme is applied.
    val color = MediaUtils.resolveThemeColor(activity, R.attr.tintColor)
    MediaUtils.animateTint(activity.binding.maleImage, color)
    MediaUtils.animateTint(activity.binding.femaleImage, color)

    // Resolved against the activity's theme; this instance is used only for the male radio's text,
    // and the other three calls resolve the same resource again.
    val onSurfaceColor = ContextCompat.getColorStateList(activity, com.google.android.material.R.color.m3_default_color_secondary_text)


    activity.binding.maleRadio.setTextColor(onSurfaceColor)
    activity.binding.femaleRadio.setTextColor(ContextCompat.getColorStateList(activity, com.google.android.material.R.color.m3_default_color_secondary_text))
    activity.binding.maleRadio.setButtonTintList(ContextCompat.getColorStateList(activity, com.google.android.material.R.color.m3_default_color_secondary_text))
    activity.binding.femaleRadio.setButtonTintList(ContextCompat.getColorStateList(activity, com.google.android.material.R.color.m3_default_color_secondary_text))
}
