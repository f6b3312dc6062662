package com.jalriren.chat.dating.messenger.view

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.network.MessagingApi
import app.network.ProfileApi
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import avatar.AvatarViewer
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.objectBoxNative
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.network.ServiceLocator

/** J17: the owner's avatar viewer, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AvatarViewerTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun theOwnerDeletesTheShownAvatar() {
        val a = Accounts.register("+12015550401", "Sara")
        val profile = ServiceLocator.createService(ProfileApi::class.java, a.accessToken)
        val me = ServiceLocator.createService(MessagingApi::class.java, a.accessToken)
        val owner = runBlocking {
            for (name in listOf("a.png", "b.png")) {
                profile.addAvatar(MultipartBody.Part.createFormData("file", name, byteArrayOf(1, 2).toRequestBody("image/png".toMediaType())))
            }
            me.ownerUser.body() as OwnerUser
        }
        PrefsHolder.setAccessToken(a.accessToken)
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(owner.apply { id = 1 })

        // the owner's own avatars, as the profile screen opens them, on the second one
        val intent = AvatarViewer.createIntent(AvatarActivity.Companion, ApplicationProvider.getApplicationContext(),
            ArrayList(owner.avatars), "Sara", "", true, 16).putExtra("selectedIndex", 1)
        val viewer = Robolectric.buildActivity(AvatarActivity::class.java, intent).setup().get()
        viewer.findViewById<android.view.View>(2131362082).performClick()
        (viewer.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val left = Accounts.waitFor { runBlocking { (me.ownerUser.body() as OwnerUser).avatars }.takeIf { it.size == 1 } }
        assertEquals(owner.avatars[0], left[0])
        Accounts.waitFor { viewer.avatarList.takeIf { it.size == 1 } }
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        assertEquals(left, shadowOf(viewer).resultIntent.getStringArrayListExtra("avatarList"))
        assertEquals(viewer.getString(R.string.removed_avatar_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
