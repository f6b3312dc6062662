package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalriren.chat.dating.messenger.view.ChangeNameActivity
import com.jalriren.chat.dating.messenger.view.LoginActivity
import com.jalriren.chat.dating.messenger.view.MainActivity

/**
 * Entry to the main screen once the user is signed in (after OTP, registration or a name change),
 * and the app's start: where the launcher sends the user.
 */
object ActivityRouter {
    /**
     * The main screen starts a new task that replaces the current one, so back cannot return to
     * the sign-in screens.
     */
    @JvmStatic
    fun startMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * The first screen: signed out (pref loggedAccount) -> phone login; signed in without a chat
     * nickname (pref loggedChat) -> the nickname screen; else the main screen.
     */
    @JvmStatic
    fun openHome(context: Context) {
        when {
            !PrefsHolder.loggedIn -> context.startActivity(Intent(context, LoginActivity::class.java))
            !PrefsHolder.flag -> context.startActivity(Intent(context, ChangeNameActivity::class.java))
            else -> startMain(context)
        }
    }

    /** The manifest's launcher: opens the first screen and leaves the back stack. */
    class StartActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            openHome(this)
            finish()
        }
    }
}
