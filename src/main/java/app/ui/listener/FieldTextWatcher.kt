/*
 * Routes text-change callbacks to one of several screens, chosen by the integer kind fixed at
 * construction, with the target cast to the type that kind expects. afterTextChanged only does
 * work for kind 0. onTextChanged handles contact filtering (1), OTP submission (3), a
 * SearchViewState (4), PinLockFragment (5) and PinUnlockFragment (every kind not otherwise
 * matched). Each branch reads and writes state on its target directly, so a kind paired with the
 * wrong target throws a ClassCastException on the first keystroke.
 */
package app.ui.listener

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import com.chaos.view.PinView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.view.OtpActivity
import contacts.ContactFilter
import kotlinx.coroutines.launch
import app.chat.appearance.PinLockFragment
import app.chat.appearance.PinUnlockFragment
import app.chat.compat.VibrationEffectCompat
import app.chat.tasks2.PercentEscapeViewModel
import java.util.Locale
import textfield.TextInputLayoutState
import searchview.SearchViewState

class FieldTextWatcher(val kind: Int, val target: Any) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) =
        with(target) {
            when (kind) {
                0 -> with(target as TextInputLayoutState) {
                    // t is called before n and u. The edited text reaches n only when D is set,
                    // and reaches u only when L is set.
                    t(!Q0, false)
                    if (D) n(editable)
                    if (L) u(editable)
                }
                // Kind 1 reacts in onTextChanged instead. Kind 2 does nothing in either callback.
                1 -> {}
                2 -> {}
                else -> {}
            }
        }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = with(target) {
        when (kind) {
            0 -> {}
            1 -> (this as ContactFilter).let {
                val text = s.toString()
                // The empty view is hidden first and shown again only when the new results are
                // empty.
                it.emptyView.visibility = View.GONE
                val actualFilterText = text.lowercase(Locale.getDefault())
                // A single leading '+' is stripped before filtering, so "+123" is filtered as
                // "123". Lowercasing uses the default locale.
                it.results = it.filter(if (actualFilterText.isNotEmpty() && actualFilterText[0] == '+') actualFilterText.substring(1) else actualFilterText)
                if (it.results.size == 0) it.emptyView.visibility = View.VISIBLE
                it.refresh()
                // Trimming removes every char at or below ' ', so whitespace-only input hides the
                // clear view even though filtering still ran on the untrimmed text.
                if (s.toString().trim { it <= ' ' } == "") {
                    it.clearView.visibility = View.GONE
                } else {
                    it.clearView.visibility = View.VISIBLE
                }
            }
            3 -> {
                // Verification starts only at exactly 5 characters. Loading is posted before the
                // coroutine launches, so observers see it before any result.
                if (s != null && s.length == 5) {
                    val otpViewModel = (this as OtpActivity).viewModel
                    val code = s.toString()
                    otpViewModel.resourceData.setValue(Resource.loading())
                    // Runs on the view model's dispatcher inside viewModelScope, so the call is
                    // cancelled along with the view model.
                    otpViewModel.viewModelScope.launch(otpViewModel.dispatcher) {
                        otpViewModel.verifyOtp(code)
                    }
                }
            }
            2 -> {}
            4 -> with(target as SearchViewState) {
                // The text stored in t0 comes from I, not from s. The emptiness check on t0 then
                // drives y and the P_3 visibility.
                t0 = I.text
                val isEmpty = TextUtils.isEmpty(t0)
                y(!isEmpty)
                var buttonVisibility = View.GONE
                // P_3 is shown, and N hidden, only when r0 is set, k0 is not, and the field is
                // empty.
                if (r0 && !k0 && isEmpty) {
                    N.visibility = View.GONE
                    buttonVisibility = View.VISIBLE
                }
                P_3.visibility = buttonVisibility
                u()
                x()
                // g0.u fires only when s differs from s0, the text saved on the previous call. s0
                // is updated after the comparison so the next call compares against this text.
                if (g0 != null && !TextUtils.equals(s, s0)) {
                    g0.u(s.toString())
                }
                s0 = s.toString()
            }
            5 -> with(target as PinLockFragment) {
                // The check runs only at exactly 4 characters, and it compares the pin view's
                // text, not s, with escapeChars char by char. A match hides the message, enables
                // nextButton and clicks it. A mismatch shows the message and vibrates for 100 ms.
                if (s != null && s.length == 4) {
                    val pinViewModel =
                        viewModel.value as PercentEscapeViewModel
                    val enteredPin = (binding.pinView as PinView).text.toString()

                    if (pinViewModel.escapeChars.contentEquals(enteredPin.toCharArray())) {
                        (binding.messageText as MaterialTextView).visibility =
                            View.GONE
                        (binding.nextButton as MaterialButton).isEnabled = true
                        (binding.nextButton as MaterialButton).callOnClick()
                    } else {
                        (binding.messageText as MaterialTextView).visibility =
                            View.VISIBLE
                        /* Get the Vibrator from the context: through VibratorManager on API level 31
                       and above, otherwise directly as a Vibrator object. */
                        val vibratorManager = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                                (requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager)
                                    .getDefaultVibrator()
                            }
                            else -> {
                                @Suppress("DEPRECATION") (requireContext()
                                    .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                            }
                        }
                        val duration = 100L

                        /* Perform the vibrations depending on the provided duration,
                       using either Vibrator for API level < 26 or VibrationEffect for API level >= 26. */
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                                vibratorManager.vibrate(VibrationEffectCompat.oneShot(duration))
                            }
                            else -> {
                                @Suppress("DEPRECATION") vibratorManager.vibrate(duration)
                            }
                        }
                    }
                } else if (s?.length!! < 4) {
                    (binding.messageText as MaterialTextView).visibility =
                        View.GONE
                    (binding.nextButton as MaterialButton).isEnabled = false
                }
            }
            else -> with(target as PinUnlockFragment) {
                // Reaching 4 characters enables button c and clicks it at once, with no comparison
                // here. Shorter text disables it again.
                if (s != null && s.length == 4) {
                    (binding.c as MaterialButton).isEnabled = true
                    (binding.c as MaterialButton).callOnClick()
                } else if (s?.length!! < 4) {
                    (binding.c as MaterialButton).isEnabled = false
                }
            }
        }
        // The with block yields Unit, so the expression body fits TextWatcher's signature.
        Unit
    }
}
