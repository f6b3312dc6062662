/*
 * Handles taps on the login screen according to the action code given at construction: 0 goes
 * back, 1 opens the privacy page in an external viewer, and any other value submits the phone
 * number. On submit, the country code picker first decides whether the full number is valid. An
 * invalid number briefly tints the field and shows the error text. A valid number is added to a
 * short history in shared preferences and then sent to the view model to request a code.
 */
package app.chat.ui

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View

import androidx.lifecycle.lifecycleScope
import app.media.MediaUtils
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.LoginActivity
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginClickListener(
    private val activity: LoginActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://app.example/privacy.html")
                        )
                    )
                } catch (e: Exception) {
                    // Starting the view intent throws if no installed app can handle it. The error
                    // is only printed, so the screen stays usable.
                    e.printStackTrace()
                }
            }

            else -> {
                if (!activity.binding.countryCodePicker.isValidFullNumber()) {
                    MediaUtils.animateFadeIn(activity.binding.phoneNumber)

                    val tintColor = MediaUtils.resolveThemeColor(
                        context = activity,
                        attr = R.attr.resourceToTint
                    )
                    activity.binding.phoneNumber.backgroundTintList = ColorStateList.valueOf(tintColor)
                    activity.binding.phoneError.visibility = View.VISIBLE


                    // After 500 ms the field's tint is reset by copying the picker's tint back
                    // onto it. This block leaves the error text visible.
                    activity.lifecycleScope.launch {
                        delay(500)
                        withContext(Dispatchers.Main) {
                            activity.binding.phoneNumber.backgroundTintList =
                                activity.binding.countryCodePicker.backgroundTintList
                        }
                    }
                } else {
                    val rawPhone = activity.binding.phoneNumber.text.toString()

                    // Removes every non-digit character, so "(555) 010-2030" becomes "5550102030".
                    val pattern = Pattern.compile("[^\\d]")
                    val sanitized = pattern.matcher(rawPhone).replaceAll("")

                    val sh: SharedPreferences = PrefsHolder.prefs
                    val history = sh.getStringSet("loginPhoneHistory", HashSet()) as Set<String>
                    // The stored set is copied before it is edited, because the instance returned
                    // by getStringSet must not be changed in place.
                    val phones = HashSet(history)
                    // keep at most five remembered numbers
                    if (phones.size >= 5) {
                        val last = phones.last()
                        phones.remove(last)
                    }
                    phones.add(sanitized)
                    val editor = PrefsHolder.prefs.edit()
                    editor.putStringSet("loginPhoneHistory", phones)
                    editor.apply()

                    // The code request uses the picker's full number with a leading plus, not the
                    // digits saved to the history.
                    activity.viewModel.value.requestCode(
                        activity.binding.countryCodePicker.getFullNumberWithPlus(),
                        null
                    )
                }
            }
        }
    }
}
