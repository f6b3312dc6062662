/*
 * Drives the profile screens through the app's launcher against a stub server. Each test signs the
 * first account in as the code screen leaves it, opens the main screen, taps through to the own
 * profile, a contact's profile, a group's profile, settings or the blocked list, and then checks
 * the outcome both on screen and at the server through the API with an account token. Two accounts
 * are registered per test instance. A socket for the second account is opened only by the mute
 * test and is closed in the teardown, along with the app's shared chat socket. Helpers poll with
 * Accounts.waitFor, idle the main looper after each tap so posted work runs, and find rows by text
 * in RecyclerViews and ListViews. Gallery answers MediaStore queries with one file so the picker
 * has a photo.
 */
package com.jalriren.chat.dating.messenger.view

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.messages.ChatSocketHandler
import app.network.MessagingApi
import app.network.ProfileApi
import app.network.ServiceLocator
import app.util2.ActivityRouter
import app.util2.CurrentUserHolder
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.objectBoxNative
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** The profile screens from the launcher, clicked through, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class ProfilesTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Properties initialize in declaration order, so both accounts are registered after this
     * instance's server has started.
     */
    private val server = Accounts.startServer()
    private val me = Accounts.register("+12015550301", "Sara")
    private val other = Accounts.register("+12015550302", "Omid")
    /**
     * Only the mute test assigns it. Otherwise it stays null and the teardown skips it.
     */
    private var otherSocket: Socket? = null

    @After
    fun stop() {
        MediaChat.visibleWindows(false)
        otherSocket?.disconnect()
        ChatSocketHandler.socket?.disconnect()
        // Cleared so that no later test finds this test's socket in the shared holder.
        ChatSocketHandler.socket = null
        server.stop()
    }

    /** Signed in as the code screen leaves it, the launcher opens the main screen. */
    private fun mainScreen(): MainActivity {
        CurrentUserHolder.id = me.user.uid
        // The fixed key 1 is what the photo test reads back with get(1).
        me.user.id = 1
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(me.user)
        PrefsHolder.accessToken = me.accessToken
        PrefsHolder.refreshToken = me.refreshToken
        PrefsHolder.loggedIn = true
        PrefsHolder.flag = true
        // The router activity chooses the next screen, and opened then requires that screen to be
        // MainActivity.
        Robolectric.buildActivity(ActivityRouter.StartActivity::class.java).setup()
        return opened(MainActivity::class.java)
    }

    private fun <A : Activity> opened(screen: Class<A>): A {
        // Takes the very next started intent and fails if it names another activity; it does not
        // skip past non-matching intents.
        val intent = Accounts.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun View.tap() {
        performClick()
        // Runs what the click posted to the main thread before the test goes on.
        ShadowLooper.idleMainLooper()
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).tap()

    private fun confirm() {
        // The cast makes a latest dialog that is not an AlertDialog fail with an exception rather
        // than be waited past.
        val dialog = Accounts.waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).tap()
    }

    /** The row of the list whose text starts with [text], scrolling down to it as a user does. */
    private fun RecyclerView.row(text: String): View = Accounts.waitFor {
        // Each poll idles the looper for 100 ms and checks only the attached children. If none
        // matches, it scrolls half the list's height and yields null, so the next poll looks at
        // the newly shown rows.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) // frames pass while the user looks
        (0 until childCount).map { getChildAt(it) }.firstOrNull { row -> row.texts().any { it.startsWith(text) } }
            ?: null.also { scrollBy(0, height / 2) }
    }

    /**
     * Collects the text of every TextView in the tree, hidden ones and subclasses such as buttons
     * included. Other leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Depth-first search that returns the view itself when it is a ListView, otherwise the first
     * ListView found among its descendants.
     */
    private fun View.list(): android.widget.ListView? = this as? android.widget.ListView
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }

    /** The row of the list whose text starts with [text]. */
    private fun android.widget.ListView.row(text: String): View = Accounts.waitFor {
        (0 until childCount).map { getChildAt(it) }.firstOrNull { row -> row.texts().any { it.startsWith(text) } }
    }

    private fun ownProfile(): ProfileOwnerActivity {
        val main = mainScreen()
        // The main screen's avatar is the way into the own profile.
        main.binding.avatar.tap()
        return opened(ProfileOwnerActivity::class.java)
    }

    private fun blockedAtStub(): List<String> = runBlocking {
        // body()!! fails the test when the response has no body. Only the uids are compared.
        ServiceLocator.createService(MessagingApi::class.java, me.accessToken).getBlockedUsers().body()!!.map { it.uid }
    }

    @Test
    fun j18AddsAPhotoThroughThePickerAndRemovesIt() {
        val photo = File(app.filesDir, "gallery.jpg")
        // A 64 by 64 JPEG in app storage becomes the gallery's only picture.
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The authority media is MediaStore's, so the picker's MediaStore queries reach Gallery.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // The path is read on each query, so setting it after registration is enough.
        Gallery.path = photo.absolutePath
        // Sara has a photo already
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Uploads a PNG through the API and reads the avatar list back as first, the list that the
        // later assertions compare with.
        val first = runBlocking {
            ServiceLocator.createService(ProfileApi::class.java, me.accessToken).addAvatar(okhttp3.MultipartBody.Part.createFormData("file", "first.png",
                png.toByteArray().toRequestBody("image/png".toMediaType())))
            ServiceLocator.createService(ProfileApi::class.java, me.accessToken).getProfile(true, null).body()!!.user.avatars
        }
        MediaChat.visibleWindows(true)

        val profile = ownProfile()
        // Waits until the view model has loaded the existing avatar before the photo menu is
        // opened.
        Accounts.waitFor { profile.viewModel.takeIf { it.hasAvatars() } }
        // with a photo, the photo button offers to upload another or remove it
        photoMenu(profile, "Upload photo")
        // The request is recorded but not answered, so the test grants the requested permissions
        // and calls the result itself.
        val asked = shadowOf(profile).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // IntArray(size) is all zeros, which is PackageManager.PERMISSION_GRANTED, one entry per
        // permission.
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        ShadowLooper.idleMainLooper()
        val picker = Accounts.waitFor { profile.supportFragmentManager.findFragmentByTag("MediaPickerBottomSheet") as app.chat.appearance.MediaPickerFragment? }
        val grid = picker.requireView().findViewById<RecyclerView>(2131362571)
        // the camera tile, then the gallery's photo
        Accounts.waitFor { grid.adapter?.itemCount?.takeIf { it == 2 } }
        // An explicit measure and a 1080 by 1920 layout make the two tiles exist as children.
        // Child 1 is the photo, after the camera tile at 0.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.getChildAt(1).tap()
        // the chosen photo goes to the crop screen, circle-cropped; its cropper draws with EGL, which
        // this host lacks, so the crop screen's answer (the cropped file's path) is handed back here
        val crop = Accounts.waitFor {
            // Only a start-for-result naming CropPhotoActivity ends the wait.
            shadowOf(profile).nextStartedActivityForResult?.takeIf { it.intent.component?.className == CropPhotoActivity::class.java.name }
        }
        // The crop request carries the picked file's path under uri and asks for a circle crop.
        assertEquals(photo.absolutePath, crop.intent.getStringExtra("uri"))
        assertTrue(crop.intent.getBooleanExtra("forceCircle", false))
        // The crop's result is delivered as if the crop screen returned that same path.
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, android.content.Intent().putExtra("uri", photo.absolutePath))
        // Two avatars means the upload has finished.
        val uploaded = Accounts.waitFor { profile.viewModel.profileData.value?.data?.user?.avatars?.takeIf { it.size == 2 } }
        // The new avatar comes first and the earlier list follows: with first = [a], the list must
        // be [new, a].
        assertEquals(first, uploaded.drop(1))
        shows(profile, uploaded[0])
        val atStub = runBlocking { ServiceLocator.createService(ProfileApi::class.java, me.accessToken).getProfile(true, null).body()!!.user.avatars }
        // The server's list and the owner entity stored under key 1 must both equal the list on
        // screen.
        assertEquals(uploaded, atStub)
        assertEquals(uploaded, ObjectBoxHolder.store.boxFor(OwnerUser::class.java).get(1).avatars)

        photoMenu(profile, "Delete photo")
        // The confirmation dialog must be accepted before anything is removed.
        confirm()
        Accounts.waitFor { profile.viewModel.profileData.value?.data?.user?.avatars?.takeIf { it.size == 1 } }
        val left = runBlocking { ServiceLocator.createService(ProfileApi::class.java, me.accessToken).getProfile(true, null).body()!!.user.avatars }
        // After deleting the photo on show, which is the newest, the server must hold exactly the
        // original list again.
        assertEquals(first, left)
        shows(profile, first[0])
    }

    /** Taps the own profile's photo button and the item [title] of the menu it shows. */
    private fun photoMenu(profile: ProfileOwnerActivity, title: String) {
        profile.tap(2131362256)
        // Waits for a popup that is showing, then searches its content for the ListView of
        // choices.
        val choices = Accounts.waitFor { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.list() }
        // The row's index among the visible children is passed as the item position.
        choices.row(title).let { choices.performItemClick(it, choices.indexOfChild(it), 0) }
        ShadowLooper.idleMainLooper()
    }

    /** The own profile's photo view shows the picture [avatar] on screen. */
    private fun shows(profile: ProfileOwnerActivity, avatar: String) {
        val frame = profile.findViewById<com.facebook.drawee.view.SimpleDraweeView>(R.id.frame)
        Accounts.waitFor {
            ShadowLooper.idleMainLooper()
            // Needs a final image plus a controller whose text includes the avatar, so an earlier
            // picture still on show does not count.
            frame.takeIf { it.hierarchy.hasImage() && it.controller.toString().contains(avatar) }
        }
        // The frame must be visible on screen and taller than one pixel.
        assertTrue(frame.getGlobalVisibleRect(android.graphics.Rect()) && frame.height > 1)
    }

    @Test
    fun j18EditsTheNameInTheSheetThatReadsInTheAppsWords() {
        val profile = ownProfile()
        profile.tap(R.id.edit_button)
        val sheet = Accounts.waitFor { profile.supportFragmentManager.findFragmentByTag("EditProfileBottomSheet")?.view }
        val name = sheet.findViewById<TextView>(R.id.status)
        // The hints and the button labels must read in exactly these words.
        assertEquals(listOf("Name", "Bio"), listOf(name.hint, sheet.findViewById<TextView>(R.id.bio).hint).map { it.toString() })
        assertEquals(listOf("Man", "Woman", "Save"), listOf(R.id.radio_first, R.id.radio_second, R.id.submit_button).map { sheet.findViewById<TextView>(it).text.toString() })
        // Waits for the loaded name before replacing it, so the edit starts from the loaded value.
        Accounts.waitFor { name.text.toString().takeIf { it == "Sara" } }
        name.text = "Sara B"
        sheet.findViewById<View>(R.id.submit_button).tap()
        // Polls the server until the saved name arrives there.
        Accounts.waitFor { runBlocking { ServiceLocator.createService(ProfileApi::class.java, me.accessToken).getProfile(true, null).body()!!.user.name }.takeIf { it == "Sara B" } }
    }

    @Test
    fun j19BlocksSomeoneFromTheirProfile() {
        // Omid looked at Sara's profile: he is in her last viewers
        runBlocking { ServiceLocator.createService(ProfileApi::class.java, other.accessToken).getProfile(false, me.user.uid) }
        val own = ownProfile()
        // The second account's row in the own profile's list opens a chat with it, and tapping the
        // chat's name opens that account's profile.
        own.binding.contactList.row("Omid").tap()
        val chat = opened(ChatActivity::class.java)
        chat.binding.nameTextView.tap()
        val profile = opened(ProfileActivity::class.java)
        // The block item must be visible before it is invoked.
        Accounts.waitFor { profile.optionsMenu?.findItem(R.id.menu_block)?.takeIf { it.isVisible } }
        profile.optionsMenu!!.performIdentifierAction(R.id.menu_block, 0)
        ShadowLooper.idleMainLooper()
        confirm()
        // The server's blocked list must be exactly the second account.
        assertEquals(listOf(other.user.uid), Accounts.waitFor { blockedAtStub().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun j24AModeratorsAdminItemsOnSomeonesProfileReachTheStub() {
        // The owner is made an admin at the stub before any screen loads.
        StubServer.makeAdmin(me.user.uid)
        runBlocking { ServiceLocator.createService(ProfileApi::class.java, other.accessToken).getProfile(false, me.user.uid) }
        val own = ownProfile()
        own.binding.contactList.row("Omid").tap()
        opened(ChatActivity::class.java).binding.nameTextView.tap()
        val profile = opened(ProfileActivity::class.java)
        // Each triple holds the admin item, the duration item then chosen, and the toast expected
        // after it.
        for ((item, duration, done) in listOf(Triple(R.id.item_admin_mute_pv, R.id.auto_delete_30_days, "User restricted for the chosen time"),
                Triple(R.id.item_admin_hide_group, R.id.reminder_week, "User hidden from groups for the chosen time"),
                Triple(R.id.item_admin_fire, R.id.timer_1_day, "User fired for the chosen time"),
                Triple(R.id.item_admin_hide_group, R.id.reminder_disable, "User hidden from groups for good"))) {
            Accounts.waitFor { profile.optionsMenu?.findItem(item)?.takeIf { it.isVisible } }
            // the 0-minute item reads as the toast it gives
            if (done.endsWith("for good")) assertEquals("Always", profile.optionsMenu!!.findItem(duration).title.toString())
            profile.optionsMenu!!.performIdentifierAction(item, 0)
            profile.optionsMenu!!.performIdentifierAction(duration, 0)
            // the toast names what was done
            Accounts.waitFor { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast()?.takeIf { it == done } }
            // Cleared so the next round waits for its own toast and not this one.
            ShadowToast.reset()
        }
        // Four recorded actions means one for each round.
        val actions = Accounts.waitFor { StubServer.adminActions().takeIf { it.size == 4 } }
        // Actions and minutes must follow the rounds in order: mutePv 60, hideGroup 10,
        // fireByAdmin 1440, hideGroup 0.
        assertEquals(listOf("mutePv" to 60, "hideGroup" to 10, "fireByAdmin" to 1440, "hideGroup" to 0), actions.map { it.get("action").asString to it.get("minutes").asInt })
        // Each action's first target must be the second account's _id, not its uid.
        assertTrue(actions.all { it.getAsJsonArray("targets")[0].asString == other.user._id })
    }

    @Test
    fun j19MutesSomeoneFromTheirProfileAndTheMenuFollows() {
        val main = mainScreen()
        // Omid, one of Sara's contacts, writes to her: his chat is stored
        runBlocking { ServiceLocator.createService(MessagingApi::class.java).postContacts(listOf(other.user.uid)) }
        otherSocket = IO.socket(server.baseUrl(), IO.Options().apply { auth = mapOf("token" to other.accessToken) }).connect()
        // Waits for the connection before emitting, so the message is not emitted on a socket that
        // is still connecting.
        Accounts.waitFor { otherSocket?.takeIf { it.connected() } }
        otherSocket!!.emit("pvMessage", Gson().toJson(Message(text = "hi", senderUid = other.user.uid, senderName = "Omid", receiverUid = me.user.uid)))
        // The chat row is found in the main list by the sender's name.
        main.binding.recyclerView.row("Omid").tap()
        opened(ChatActivity::class.java).binding.nameTextView.tap()
        val profile = opened(ProfileActivity::class.java)
        val mute = Accounts.waitFor { profile.optionsMenu?.findItem(R.id.menu_mute) }
        assertEquals("Mute", mute.title.toString())
        // single fails unless exactly one stored contact has the second account's uid.
        fun stored() = ObjectBoxHolder.store.boxFor(Contact::class.java).all.single { it.uid == other.user.uid }
        profile.optionsMenu!!.performIdentifierAction(R.id.menu_mute, 0)
        // The title flips to Unmute, and only then is the stored flag checked.
        Accounts.waitFor { profile.optionsMenu!!.findItem(R.id.menu_mute).takeIf { it.title.toString() == "Unmute" } }
        assertTrue(stored().muted)
        // a second tap unmutes
        profile.optionsMenu!!.performIdentifierAction(R.id.menu_mute, 0)
        Accounts.waitFor { profile.optionsMenu!!.findItem(R.id.menu_mute).takeIf { it.title.toString() == "Mute" } }
        assertFalse(stored().muted)
    }

    @Test
    fun j20GroupProfileListsItsMembers() {
        // Omid opened the group's chat: he is one of its members
        runBlocking { ServiceLocator.createService(ProfileApi::class.java, other.accessToken).getGroupInfo("g-general", false) }
        // The group's row in the main screen's touchRecyclerView opens its chat, and the chat's
        // name opens the group profile.
        mainScreen().binding.touchRecyclerView.row("General").tap()
        val chat = opened(ChatActivity::class.java)
        chat.binding.nameTextView.tap()
        val group = opened(ProfileGroupActivity::class.java)
        val members = group.findViewById<RecyclerView>(R.id.recycler_list)
        // row scrolls the member list until each name is found, so both accounts must be members.
        members.row("Omid")
        members.row("Sara")
    }

    @Test
    fun j23UnblockFromTheBlockedListReachesTheStub() {
        // The block is set directly at the server, so the blocked list has a row to undo.
        runBlocking { ServiceLocator.createService(MessagingApi::class.java, me.accessToken).block(listOf(other.user.uid), true) }
        val own = ownProfile()
        // The edit item's action view is what gets tapped, and it opens settings.
        Accounts.waitFor { own.binding.appBar.menu.findItem(R.id.item_edit)?.actionView }.tap()
        val settings = opened(SettingsActivity::class.java)
        // The settings list is a preference list, found through androidx.preference's recycler id.
        settings.findViewById<RecyclerView>(androidx.preference.R.id.recycler_view).row("Blocked users").tap()
        val blocked = opened(BlockUsersActivity::class.java)
        val row = blocked.binding.recyclerView.let { (it as RecyclerView).row("Omid") }
        val button = row.findViewById<TextView>(R.id.check_button)
        assertEquals("Unblock", button.text.toString())
        button.tap()
        // The server must change first, and the toast comes after it.
        Accounts.waitFor { blockedAtStub().takeIf { it.isEmpty() } }
        // the answer reaches the screen after the stub has changed: the toast comes with it
        Accounts.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "User unblocked" } }
        // The row is looked up again on each poll until its button reads Block.
        val block = Accounts.waitFor {
            (blocked.binding.recyclerView as RecyclerView).row("Omid").findViewById<com.google.android.material.button.MaterialButton>(R.id.check_button).takeIf { it.text == "Block" }
        }
        // in a colour that can be seen, its outline too
        assertTrue(block.currentTextColor ushr 24 != 0 && block.strokeColor.defaultColor ushr 24 != 0)
    }

    /** The device's gallery: one photo in MediaStore. */
    class Gallery : ContentProvider() {
        /**
         * Static, so the test sets it for every query, whichever provider instance handles it.
         */
        companion object { var path = "" }
        override fun onCreate() = true
        /**
         * Any uri, selection or sort gets one row whose values fill the projection's columns in
         * order. addRow needs the projection to have exactly three columns.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf(path, "Camera", 1L)) }
        /**
         * Writes change nothing: insert gives null, and delete and update report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
