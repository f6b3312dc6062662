package app.chat.appearance

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.util2.ActivityRouter
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.RegisterResult
import com.jalriren.chat.dating.messenger.view.MainActivity
import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity
import com.jalriren.chat.dating.messenger.view.SettingsActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Helpers of the settings and store tests: a signed-in user's screens, opened as the app opens them. */
object Screens {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /** A registered user, signed in and with a chat nickname, as the sign-in screens leave it. */
    fun signIn(phone: String, name: String): RegisterResult {
        val me = Accounts.register(phone, name)
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(me.user.apply { id = 1 })
        PrefsHolder.setAccessToken(me.accessToken)
        PrefsHolder.setRefreshToken(me.refreshToken)
        PrefsHolder.loggedIn = true
        PrefsHolder.flag = true
        return me
    }

    /** The screen the app started next, created from its intent. */
    fun <A : Activity> opened(screen: Class<A>): ActivityController<A> {
        val intent = Accounts.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == screen.name } }
        return Robolectric.buildActivity(screen, intent).setup()
    }

    /** The main screen, from the launcher. */
    fun mainScreen(): ActivityController<MainActivity> {
        val launcher = Robolectric.buildActivity(ActivityRouter.StartActivity::class.java).setup()
        // the launcher finishes once it has opened the next screen
        if (launcher.get().isFinishing) launcher.pause().stop().destroy()
        return opened(MainActivity::class.java)
    }

    /** Settings: the main screen's avatar opens the own profile, whose edit item opens settings. */
    fun settings(main: MainActivity): SettingsActivity {
        main.findViewById<View>(R.id.avatar).performClick()
        val profile = opened(ProfileOwnerActivity::class.java).get()
        (profile.binding.appBar as Toolbar).menu.findItem(R.id.item_edit).actionView!!.performClick()
        return opened(SettingsActivity::class.java).get()
    }
}
