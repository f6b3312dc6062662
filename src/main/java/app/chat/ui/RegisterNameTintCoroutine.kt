/*
 * Suspends for 3000 ms, then resolves colorAccent from the activity theme and applies it as the
 * name field's background tint, replacing whatever tint the field had.
 */
package app.chat.ui

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.RegisterNameActivity
import kotlinx.coroutines.delay

class RegisterNameTintCoroutine(val activity: RegisterNameActivity) {
    suspend fun run() {
        // After a delay, set the name field's tint back to the theme colour
        delay(3000L)
        val binding = activity.binding
        val typedValue = TypedValue()
        // With resolveRefs set to true, references are followed, so typedValue.data ends up
        // holding the final colour integer.
        activity.theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
        val valueOf = ColorStateList.valueOf(typedValue.data)
        (binding.nameInput as AppCompatEditText).setBackgroundTintList(valueOf)
    }
}
