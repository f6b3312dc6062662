package com.jalriren.chat.dating.messenger.view

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.util2.ActivityRouter
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.hbb20.CountryCodePicker
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.objectBoxNative
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Sign-in, registration and the chat nickname from the launcher, typing and clicking, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = Accounts.startServer()

    @After
    fun stopServer() = server.stop()

    /** The screen the app opened next, started from its intent. */
    private fun <A : Activity> opened(screen: Class<A>): A =
        Robolectric.buildActivity(screen, nextScreen(screen)).setup().get()

    /** The intent of the screen the app opened next (the main screen is only checked, not shown). */
    private fun nextScreen(screen: Class<*>): android.content.Intent {
        val intent = Accounts.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(screen.name, intent.component?.className)
        return intent
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    /** The launcher opens login; a number typed and sent opens the code screen. */
    private fun requestCode(phone: String): OtpActivity {
        Robolectric.buildActivity(ActivityRouter.StartActivity::class.java).setup()
        val login = opened(LoginActivity::class.java)
        login.findViewById<CountryCodePicker>(2131362064).setCountryForNameCode("US")
        login.type(2131362517, phone)
        login.click(2131362702)
        return opened(OtpActivity::class.java)
    }

    @Test
    fun aNewNumberRegistersAndReachesTheNicknameScreen() {
        val otp = requestCode("2015550123")
        // a wrong code shows its error, the right one goes on to registration
        otp.type(2131362523, "00000")
        // the wrong code is cleared from the field, which turns to its error colour
        Accounts.waitFor { otp.findViewById<EditText>(2131362523).text.takeIf { it.isEmpty() } }
        otp.type(2131362523, StubServer.lastCode("+12015550123"))
        val gender = opened(RegisterGenderActivity::class.java)
        // gender, then name and bio; an empty name is refused
        gender.click(2131362555)
        gender.click(2131362702)
        val register = opened(RegisterNameActivity::class.java)
        register.click(com.jalriren.chat.dating.messenger.R.id.save)
        val nameError = register.binding.nameError as android.widget.TextView
        Accounts.waitFor { nameError.takeIf { it.isShown } }
        assertEquals(register.getString(com.jalriren.chat.dating.messenger.R.string.err_name_cannot_be_empty), nameError.text)
        register.type(com.jalriren.chat.dating.messenger.R.id.name, "Sara")
        register.type(com.jalriren.chat.dating.messenger.R.id.bio, "hello")
        register.click(com.jalriren.chat.dating.messenger.R.id.save)
        nextScreen(MainActivity::class.java)
        val owner = ObjectBoxHolder.store.boxFor(OwnerUser::class.java).get(1)
        assertEquals("Sara", owner.name)
        assertTrue(PrefsHolder.loggedIn)

        // no chat nickname yet, so the launcher opens the nickname screen
        Robolectric.buildActivity(ActivityRouter.StartActivity::class.java).setup()
        val nickname = opened(ChangeNameActivity::class.java)
        // an empty nickname is refused, and kept out of the names offered next time
        nickname.type(2131362445, " ")
        nickname.click(2131362702)
        nickname.type(2131362445, "Sara99")
        nickname.type(2131361981, "hi all")
        nickname.click(2131362702)
        nextScreen(MainActivity::class.java)
        assertTrue(PrefsHolder.flag)
        assertEquals(setOf("Sara99"), PrefsHolder.prefs.getStringSet("nameHistory", null))
        assertEquals("Sara99", ObjectBoxHolder.store.boxFor(OwnerUser::class.java).get(1).name)
    }

    @Test
    fun aKnownNumberSignsInToTheMainScreen() {
        val known = Accounts.register("+12015550124", "Omid")
        val otp = requestCode("2015550124")
        otp.type(2131362523, StubServer.lastCode("+12015550124"))
        nextScreen(MainActivity::class.java)
        assertEquals(known.user.uid, ObjectBoxHolder.store.boxFor(OwnerUser::class.java).get(1).uid)
        assertTrue(PrefsHolder.loggedIn)
    }
}
