package app.util2

import android.content.Context
import android.content.Intent
import com.jalriren.chat.dating.messenger.view.MainActivity

/**
 * Entry to the main screen once the user is signed in (after OTP, registration or a name change).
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
}
