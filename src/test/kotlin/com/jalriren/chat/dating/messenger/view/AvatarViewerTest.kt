/*
 * Robolectric tests for the avatar viewer, run against a stub server started for each test. One
 * test uploads a picture as the second account's avatar and walks from the chat through the
 * profile screen into the viewer. It then checks the intent's avatar list, that the image fits its
 * view and that a control is hidden. The other test signs the owner in through prefs and
 * ObjectBox, opens the viewer on the second of two uploaded avatars and confirms a delete. It then
 * polls the server and checks the activity's result and toast.
 */
package com.jalriren.chat.dating.messenger.view

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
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
import com.facebook.drawee.generic.GenericDraweeHierarchy
import me.relex.photodraweeview.PhotoDraweeView
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import app.network.ServiceLocator

/** The owner's avatar viewer and someone else's, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AvatarViewerTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    /**
     * JUnit creates a fresh instance per test, so each test gets its own server, stopped in
     * stopServer.
     */
    private val server = Accounts.startServer()

    /**
     * Only the first test sets this, so teardown closes it null-safely.
     */
    private var media: MediaChat? = null

    @After
    fun stopServer() {
        // Undoes visibleWindows(true) from the first test; it runs after every test, set or not.
        MediaChat.visibleWindows(false)
        media?.close()
        server.stop()
    }

    /** The photo view in [view] that has its picture. */
    private fun shown(view: View): PhotoDraweeView? = (view as? PhotoDraweeView)?.takeIf { (it.hierarchy as GenericDraweeHierarchy).hasImage() }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it)) } }

    @Test
    fun someoneElsesAvatarsShowWithoutDelete() {
        MediaChat.visibleWindows(true)
        // visibleWindows must be on before the chat is built, so it is switched on first.
        val chat = MediaChat(server, "+12015550403", "+12015550404").also { media = it }
        // Omid's avatar is a picture
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Uploads the 300x300 PNG, then reads back the owner record's avatar list, which the
        // viewer's intent must later carry unchanged.
        val avatar = runBlocking {
            ServiceLocator.createService(ProfileApi::class.java, chat.b.accessToken)
                .addAvatar(MultipartBody.Part.createFormData("file", "omid.png", png.toByteArray().toRequestBody("image/png".toMediaType())))
            (ServiceLocator.createService(MessagingApi::class.java, chat.b.accessToken).ownerUser.body() as OwnerUser).avatars
        }
        // Sara opens Omid's profile from their chat and taps his picture
        chat.open().binding.nameTextView.performClick()
        // The name tap starts the profile activity through the application; waitFor polls until
        // that intent is recorded, then Robolectric builds it.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Accounts.waitFor { shadowOf(chat.app).nextStartedActivity }).setup().get()
        // Tapping the avatar is only meaningful once the view model reports loaded avatars.
        Accounts.waitFor { profile.viewModel.takeIf { it.hasAvatars() } }
        profile.binding.avatarView.performClick()
        val intent = Accounts.waitFor { shadowOf(chat.app).nextStartedActivity }
        assertEquals(avatar, intent.getStringArrayListExtra("avatarList"))
        val viewer = Robolectric.buildActivity(AvatarActivity::class.java, intent).setup().get()

        // Idling the main looper inside each poll lets image-loading callbacks posted there run;
        // shown stays null until a photo view holds an image.
        val photo = Accounts.waitFor { ShadowLooper.idleMainLooper(); shown(viewer.window.decorView) }
        // the whole square picture, fitted to the page
        val image = android.graphics.RectF().also { (photo.hierarchy as GenericDraweeHierarchy).getActualImageBounds(it) }
        // One pixel of slack allows for rounding; both width and height must fit inside the view.
        assertTrue("$image in ${photo.width}x${photo.height}", image.width() <= photo.width + 1 && image.height() <= photo.height + 1)
        // the delete badge stays hidden for someone else's avatars
        assertEquals(View.GONE, viewer.findViewById<View>(2131362082).visibility)
    }

    @Test
    fun theOwnerDeletesTheShownAvatar() {
        val a = Accounts.register("+12015550401", "Sara")
        val profile = ServiceLocator.createService(ProfileApi::class.java, a.accessToken)
        val me = ServiceLocator.createService(MessagingApi::class.java, a.accessToken)
        val owner = runBlocking {
            // Two 2-byte uploads give the owner exactly two avatars.
            for (name in listOf("a.png", "b.png")) {
                profile.addAvatar(MultipartBody.Part.createFormData("file", name, byteArrayOf(1, 2).toRequestBody("image/png".toMediaType())))
            }
            me.ownerUser.body() as OwnerUser
        }
        // Token and owner record (id 1) are stored before the viewer is built, so it runs as this
        // account.
        PrefsHolder.setAccessToken(a.accessToken)
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(owner.apply { id = 1 })

        // the owner's own avatars, as the profile screen opens them, on the second one
        val intent = AvatarViewer.createIntent(AvatarActivity.Companion, ApplicationProvider.getApplicationContext(),
            ArrayList(owner.avatars), "Sara", "", true, 16).putExtra("selectedIndex", 1)
        // selectedIndex 1 opens the second avatar, so deleting it should leave avatars[0].
        val viewer = Robolectric.buildActivity(AvatarActivity::class.java, intent).setup().get()
        // The click raises the viewer's dialog; its positive button confirms the delete.
        viewer.findViewById<android.view.View>(2131362082).performClick()
        (viewer.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Polls the server until one avatar remains, showing the delete reached it.
        val left = Accounts.waitFor { runBlocking { (me.ownerUser.body() as OwnerUser).avatars }.takeIf { it.size == 1 } }
        assertEquals(owner.avatars[0], left[0])
        // The viewer's own list shrinks asynchronously, so it is polled before the result is read.
        Accounts.waitFor { viewer.avatarList.takeIf { it.size == 1 } }
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        // The result carries the remaining list under the same "avatarList" key the viewer was
        // opened with.
        assertEquals(left, shadowOf(viewer).resultIntent.getStringArrayListExtra("avatarList"))
        assertEquals(viewer.getString(R.string.removed_avatar_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
