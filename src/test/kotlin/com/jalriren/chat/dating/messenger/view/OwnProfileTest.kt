/*
 * Signs an account in the way the sign-in screens leave it, runs the launcher through to the main
 * screen, taps the avatar, and waits until the own profile shows the owner's name and a viewer row
 * in its list. A second account loads the owner's profile beforehand so that there is a viewer to
 * show. opened consumes started intents until one names the wanted activity. texts gathers only
 * the text views that are currently shown.
 */
package com.jalriren.chat.dating.messenger.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.messages.ChatSocketHandler
import app.network.ProfileApi
import app.network.ServiceLocator
import app.util2.ActivityRouter
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.objectBoxNative
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The own profile opens from the main screen's avatar and shows the owner and the last viewers' rows. */
@RunWith(RobolectricTestRunner::class)
class OwnProfileTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * JUnit builds a new instance for each test method, so each test starts and stops its own
     * server.
     */
    private val server = Accounts.startServer()

    @After
    fun stop() {
        ChatSocketHandler.socket?.disconnect()
        // Cleared after disconnecting so that the next test does not find this socket in the
        // shared holder.
        ChatSocketHandler.socket = null
        server.stop()
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun <A : android.app.Activity> opened(screen: Class<A>): A {
        // Each poll takes one started intent, and intents for other activities are dropped rather
        // than kept for later calls.
        val intent = Accounts.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == screen.name } }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun theAvatarOpensTheOwnProfileWithItsNameAndLastViewers() {
        val me = Accounts.register("+12015550301", "Sara")
        val viewer = Accounts.register("+12015550302", "Omid")
        // Omid looks at Sara's profile, so Sara has a last viewer
        runBlocking {
            // The profile is loaded with the viewer's own token, and that visit is what the
            // owner's last viewers list shows.
            ServiceLocator.createService(ProfileApi::class.java, viewer.accessToken).getProfile(false, me.user.uid)
        }
        // signed in as the sign-in screens leave it
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(me.user.apply { id = 1 })
        PrefsHolder.setAccessToken(me.accessToken)
        PrefsHolder.setRefreshToken(me.refreshToken)
        PrefsHolder.loggedIn = true
        PrefsHolder.flag = true

        Robolectric.buildActivity(ActivityRouter.StartActivity::class.java).setup()
        val main = opened(MainActivity::class.java)
        main.findViewById<View>(R.id.avatar).performClick()
        val profile = opened(ProfileOwnerActivity::class.java)
        val root = profile.window.decorView
        // The match needs the name followed by a space, so a text that is only the bare name does
        // not end the wait.
        Accounts.waitFor { texts(root).firstOrNull { it.startsWith("Sara ") } }
        val viewers = profile.findViewById<RecyclerView>(R.id.recycler_view)
        Accounts.waitFor { texts(viewers).firstOrNull { it.startsWith("Omid") } }
    }
}
