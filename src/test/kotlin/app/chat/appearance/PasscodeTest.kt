package app.chat.appearance

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.objectBoxNative
import com.jalriren.chat.dating.messenger.view.SetPasscodeActivity
import com.jalriren.chat.dating.messenger.view.SettingsActivity
import com.jalriren.chat.dating.messenger.view.component.Keyboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** J26 (set, confirm, turn off the passcode) and J27 (the lock screen), from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class PasscodeTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = Accounts.startServer()
    private val defaults = PreferenceManager.getDefaultSharedPreferences(app)

    @After
    fun stopServer() = server.stop()

    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun openSettings() = Robolectric.buildActivity(SettingsActivity::class.java).setup()

    private fun FragmentActivity.click(preference: String) {
        val fragment = supportFragmentManager.findFragmentById(2131362533) as androidx.preference.PreferenceFragmentCompat
        fragment.findPreference<Preference>(preference)!!.performClick()
        idle()
    }

    /** Presses the digits on the in-app number pad of [page]. */
    private fun typePin(page: androidx.fragment.app.Fragment, pin: String) {
        val keyboard = page.requireView().findViewById<Keyboard>(2131362330)
        for (key in pin) keyboard.key(key.toString()).performClick()
        idle(200)
    }

    private fun ViewGroup.key(text: String): View = (0 until childCount).map { getChildAt(it) }.firstNotNullOfOrNull {
        if (it is TextView && it.text.toString() == text) it else (it as? ViewGroup)?.let { g -> runCatching { g.key(text) }.getOrNull() }
    } ?: throw AssertionError("no key $text")

    @Test
    fun aPasscodeIsSetAMismatchIsRefusedWithItsMessageAndItIsTurnedOff() {
        val settings = openSettings().get()
        settings.click("pref_passcode")
        settings.click("pref_passcode_enable")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SetPasscodeActivity::class.java.name, intent.component!!.className)
        val setPasscode = Robolectric.buildActivity(SetPasscodeActivity::class.java, intent).setup().get()
        typePin(setPasscode.supportFragmentManager.fragments.first { it is PinUnlockFragment }, "1234")

        val confirm = setPasscode.supportFragmentManager.fragments.first { it is PinLockFragment }
        typePin(confirm, "4321")
        val message = confirm.requireView().findViewById<TextView>(2131362468)
        assertTrue(message.isShown)
        assertEquals(app.getString(R.string.pin_mismatch), message.text.toString())
        assertNull(PrefsHolder.prefs.getString("passcode", null))
        typePin(confirm, "\u232B".repeat(4))
        typePin(confirm, "1234")
        assertEquals("1234", PrefsHolder.prefs.getString("passcode", null))
        assertTrue(defaults.getBoolean("pref_passcode_enable", false))
        assertTrue(setPasscode.isFinishing)

        // back on the passcode settings: the switch shows it on; turning it off is kept
        val again = openSettings().get()
        again.click("pref_passcode")
        // with the passcode on, the settings screen asks for it first
        unlock(again, "1234")
        val passcode = again.supportFragmentManager.findFragmentById(2131362533) as PasscodeSettingsFragment
        assertTrue(passcode.passcodeSwitch!!.isChecked)
        again.click("pref_passcode_enable")
        assertFalse(defaults.getBoolean("pref_passcode_enable", true))
        assertFalse(passcode.changePasscodePref!!.isEnabled)
    }

    private fun lockScreen(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("PasscodeDialogFragment") as PasscodeDialogFragment2?

    private fun unlock(activity: FragmentActivity, pin: String) {
        val lock = lockScreen(activity)!!
        for (digit in pin) lock.dialog!!.window!!.decorView.findViewWithTag<View>(digit).performClick()
        idle()
    }

    @Test
    fun theAppLocksAfterTheBackgroundWrongPinsLockOutAndTheRightPinUnlocks() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val screen = openSettings()
        PrefsHolder.prefs.edit().putString("passcode", "2468").commit()
        defaults.edit().putBoolean("pref_passcode_enable", true).putString("pref_auto_lock", "0").commit()

        // the app goes to the background and comes back: the lock screen covers the screen
        screen.pause().stop()
        idle(2000)
        Thread.sleep(5)
        screen.restart().resume()
        idle()
        val lock = lockScreen(screen.get())!!
        assertTrue(lock.dialog!!.isShowing)

        // three wrong PINs lock the pad out, with the wait shown
        repeat(3) { unlock(screen.get(), "1111") }
        assertTrue(lock.isLocked.get())
        assertEquals(View.INVISIBLE, lock.binding.keypadGroup.visibility)
        assertEquals(View.VISIBLE, lock.binding.lockoutText.visibility)
        idle(15_500)
        assertFalse(lock.isLocked.get())

        // the right PIN unlocks
        unlock(screen.get(), "2468")
        assertNull(lockScreen(screen.get()))
    }
}
