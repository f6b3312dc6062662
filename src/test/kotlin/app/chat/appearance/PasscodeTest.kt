package app.chat.appearance

import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.chat.messages.ChatSocketHandler
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.objectBoxNative
import com.jalriren.chat.dating.messenger.view.SetPasscodeActivity
import com.jalriren.chat.dating.messenger.view.component.Keyboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The passcode set, confirmed and turned off in settings, and the lock screen, against stubs/server. */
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
    fun stop() {
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        server.stop()
    }

    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun FragmentActivity.click(preference: String) {
        (supportFragmentManager.findFragmentById(2131362533) as PreferenceFragmentCompat)
            .findPreference<Preference>(preference)!!.performClick()
        idle()
    }

    /** Presses the keys of the in-app number pad of [page]. */
    private fun typePin(page: Fragment, keys: String) {
        val keyboard = page.requireView().findViewById<Keyboard>(2131362330)
        for (key in keys) keyboard.key(key.toString())!!.performClick()
        idle(200)
    }

    private fun ViewGroup.key(text: String): View? = (0 until childCount).map { getChildAt(it) }.firstNotNullOfOrNull {
        if (it is TextView && it.text.toString() == text) it else (it as? ViewGroup)?.key(text)
    }

    private fun lockScreen(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("PasscodeDialogFragment") as PasscodeDialogFragment2?

    /** Presses [pin] on the lock screen's pad. */
    private fun unlock(activity: FragmentActivity, pin: String) {
        val lock = lockScreen(activity)!!
        for (digit in pin) lock.dialog!!.window!!.decorView.findViewWithTag<View>(digit).performClick()
        idle()
    }

    @Test
    fun aPasscodeIsSetAMismatchIsRefusedWithItsMessageAndItIsTurnedOff() {
        Screens.signIn("+12015550501", "Sara")
        val main = Screens.mainScreen().get()
        val settings = Screens.settings(main)
        settings.click("pref_passcode")
        settings.click("pref_passcode_enable")
        val setPasscode = Screens.opened(SetPasscodeActivity::class.java).get()
        typePin(setPasscode.supportFragmentManager.fragments.first { it is PinUnlockFragment }, "1234")

        // a different confirmation is refused with its message, and nothing is saved
        val confirm = setPasscode.supportFragmentManager.fragments.first { it is PinLockFragment }
        typePin(confirm, "4321")
        val message = confirm.requireView().findViewById<TextView>(2131362468)
        assertTrue(message.isShown)
        assertEquals(app.getString(R.string.pin_mismatch), message.text.toString())
        assertNull(PrefsHolder.prefs.getString("passcode", null))
        typePin(confirm, "\u232B".repeat(4) + "1234")
        assertEquals("1234", PrefsHolder.prefs.getString("passcode", null))
        assertTrue(defaults.getBoolean("pref_passcode_enable", false))
        assertTrue(setPasscode.isFinishing)

        // settings opened again ask for the passcode, show it on, and turn it off
        val again = Screens.settings(main)
        again.click("pref_passcode")
        while (lockScreen(again) != null) unlock(again, "1234")
        val passcode = again.supportFragmentManager.findFragmentById(2131362533) as PasscodeSettingsFragment
        assertTrue(passcode.passcodeSwitch!!.isChecked)
        again.click("pref_passcode_enable")
        assertFalse(defaults.getBoolean("pref_passcode_enable", true))
        assertFalse(passcode.changePasscodePref!!.isEnabled)
    }

    @Test
    fun theAppLocksAfterTheBackgroundWrongPinsLockOutAndTheRightPinUnlocks() {
        // what the manifest's androidx.startup provider does for the process lifecycle (ProcessLifecycleInitializer);
        // the provider itself runs its initializers once per test run
        androidx.lifecycle.ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", android.content.Context::class.java).invoke(null, app)
        Screens.signIn("+12015550502", "Sara")
        val main = Screens.mainScreen()
        // a passcode set as in the test above, locking at once
        PrefsHolder.prefs.edit().putString("passcode", "2468").commit()
        defaults.edit().putBoolean("pref_passcode_enable", true).putString("pref_auto_lock", "0").commit()
        // a sensor with an enrolled finger, which the lock screen listens to (pref_fingerprint is on by default)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val sensor = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }

        // the app goes to the background and comes back: the lock screen covers the screen
        main.pause().stop()
        idle(2000)
        Thread.sleep(5)
        main.restart().resume()
        idle()
        val lock = lockScreen(main.get())!!
        assertTrue(lock.dialog!!.isShowing)

        // three wrong PINs lock the pad out for a while, with the wait shown
        repeat(3) { unlock(main.get(), "1111") }
        assertTrue(lock.isLocked.get())
        assertEquals(View.INVISIBLE, lock.binding.keypadGroup.visibility)
        assertEquals(View.VISIBLE, lock.binding.lockoutText.visibility)
        idle(15_500)
        assertFalse(lock.isLocked.get())

        // the right PIN unlocks
        unlock(main.get(), "2468")
        assertNull(lockScreen(main.get()))
        // and the sensor is no longer listened to
        assertThrows(IllegalStateException::class.java) { sensor.authenticationSucceeds() }
        // the process lifecycle is one for the whole test run: the app leaves the foreground again
        main.pause().stop()
        idle(1000)
    }
}
