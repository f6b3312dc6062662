/*
 * Checks what App.onCreate sets up and where the launcher screen sends the user. The first test
 * expects the ObjectBox store and the "default" preferences to be open before any screen exists.
 * It then moves a screen to the background and expects a timestamp to be written under
 * lastAppBackgroundedTime. The second test builds the launcher from the package's launch intent
 * and reads which activity it started, first with no flag set and then with loggedAccount set.
 */
package com.jalriren.chat.dating.messenger

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.util2.ActivityRouter
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.view.ChangeNameActivity
import com.jalriren.chat.dating.messenger.view.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Robolectric creates App from the manifest; the launcher picks the first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    @Test
    fun onCreateOpensTheStoreAndPrefsAndBackgroundWritesTheTime() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // These checks run before any activity exists, so onCreate alone must have opened the
        // store and installed this same preferences instance. At this point no background time has
        // been written yet.
        assertFalse(ObjectBoxHolder.store.isClosed)
        assertSame(app.getSharedPreferences("default", 0), PrefsHolder.prefs)
        assertFalse(PrefsHolder.prefs.contains("lastAppBackgroundedTime"))

        // Robolectric creates no content providers: the one the manifest names for androidx.startup is set up here
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // a screen shown, then left: the process moves to the background (ON_STOP)
        val screen: ActivityController<ActivityRouter.StartActivity> =
            Robolectric.buildActivity(ActivityRouter.StartActivity::class.java).setup()
        screen.pause().stop()
        // The process lifecycle reports ON_STOP only after a delay once the last activity stops.
        // The main looper is therefore advanced two seconds before the state and the timestamp are
        // checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState < Lifecycle.State.STARTED)
        assertTrue(PrefsHolder.prefs.getLong("lastAppBackgroundedTime", 0) > 0)
    }

    @Test
    fun launcherOpensLoginSignedOutAndTheNicknameScreenWithoutNickname() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(launch.component!!.className, ActivityRouter.StartActivity::class.java.name)

        var started = shadowOf(Robolectric.buildActivity(ActivityRouter.StartActivity::class.java, launch).setup().get())
            .nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)

        // With loggedAccount set and no nickname stored, the launcher opens the nickname screen
        // instead of login. commit writes synchronously, so the next launcher reads the new value.
        PrefsHolder.prefs.edit().putBoolean("loggedAccount", true).commit()
        started = shadowOf(Robolectric.buildActivity(ActivityRouter.StartActivity::class.java, launch).setup().get())
            .nextStartedActivity
        assertEquals(ChangeNameActivity::class.java.name, started.component!!.className)
    }
}
