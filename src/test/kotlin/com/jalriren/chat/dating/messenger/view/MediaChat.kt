package com.jalriren.chat.dating.messenger.view

import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.appearance.MediaPickerFragment
import app.chat.launcher.ChatLauncher
import app.chat.messages.ChatSocketHandler
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Message_
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.RegisterResult
import io.socket.client.IO
import io.socket.client.Socket
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Test helper for the media jobs: user A in the app, in a chat with user B, who is another device
 * (a plain socket.io client); the gallery the picker reads; the picker's clicks.
 */
class MediaChat(val server: StubServer, phoneA: String, phoneB: String, private val owner: (OwnerUser) -> Unit = {}) {
    val app = ApplicationProvider.getApplicationContext<App>()
    val a: RegisterResult = Accounts.register(phoneA, "Sara")
    val b: RegisterResult = Accounts.register(phoneB, "Omid")
    private val inbox = LinkedBlockingQueue<Message>()
    /** The statuses ("typing" events: sender uid, kind) B gets. */
    val statuses = LinkedBlockingQueue<Pair<String, Int>>()
    val other: Socket = IO.socket(server.baseUrl(), IO.Options().apply { auth = mapOf("token" to b.accessToken) })
    lateinit var chat: ChatActivity

    /** Signs A in, connects both sides and opens A's chat with B. */
    fun open(): ChatActivity {
        PrefsHolder.setAccessToken(a.accessToken)
        PrefsHolder.setRefreshToken(a.refreshToken)
        PrefsHolder.loggedIn = true
        PrefsHolder.flag = true
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(a.user.apply { id = 1; owner(this) })
        // a first message from someone not in B's contacts comes as a chat request
        for (event in listOf("pvMessage", "onRequest")) other.on(event) { inbox.add(Gson().fromJson(it[0].toString(), Message::class.java)) }
        other.on("typing") { statuses.add(it[0].toString() to (it[1] as Number).toInt()) }
        other.connect()
        ChatSocketHandler.startSocket()
        Accounts.waitFor { ChatSocketHandler.socket?.takeIf { it.connected() } }
        Accounts.waitFor { other.takeIf { it.connected() } }
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.RECORD_AUDIO", "android.permission.CAMERA")
        val contact = Contact(uid = b.user.uid, name = "Omid").apply { itemType = 1 }
        chat = Robolectric.buildActivity(ChatActivity::class.java, ChatLauncher.createChatIntent(app, contact, null, false)).setup().get()
        // the owner's settings hold for this chat even if another load of the stored owner came between
        owner(Accounts.waitFor { chat.viewModel.runCatching { currUser }.getOrNull() })
        return chat
    }

    fun close() {
        ChatSocketHandler.socket?.disconnect()
        ChatSocketHandler.socket = null
        other.disconnect()
    }

    /** The next message B receives. */
    fun received(): Message = Accounts.waitFor(20) { inbox.poll() }

    fun stored(uid: String): Message? =
        ObjectBoxHolder.store.boxFor(Message::class.java).query(Message_.uid.equal(uid)).build().findFirst()

    /**
     * The device is online (the uploads' network constraint), and the app's startup provider starts WorkManager;
     * with [network] false WorkManager starts offline, until [connect].
     */
    fun online(network: Boolean = true) {
        if (network) connect()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /** The network comes up, and those listening to it (WorkManager's constraints) are told. */
    fun connect() {
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        for (callback in shadowOf(connectivity).networkCallbacks) callback.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities)
    }

    /** A's messages in this chat as stored. */
    fun sent(): List<Message> = ObjectBoxHolder.store.boxFor(Message::class.java).all.filter { it.receiverUid == b.user.uid }

    /** The positive button of the dialog the screen shows now. */
    fun confirm(activity: BaseContactActivityRef = chat) {
        (Accounts.waitFor { activity.dialog?.takeIf { it.isShowing } } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Accounts.waitFor { true }
    }

    /** The attach (camera) button: the photo notice, then the picker sheet once its media are listed. */
    fun openPicker(): MediaPickerFragment {
        chat.binding.cameraButton.performClick()
        if (PrefsHolder.prefs.getBoolean("showSafePhotoMessage", true)) confirm()
        val picker = Accounts.waitFor {
            chat.supportFragmentManager.findFragmentByTag("MediaPickerBottomSheet") as MediaPickerFragment?
        }
        Accounts.waitFor { picker.adapter.itemCount.takeIf { it > 1 } }
        return picker
    }

    /** Taps the picker's tile at [position] (0 is the camera) and lays the list out first. */
    fun tap(picker: MediaPickerFragment, position: Int) {
        val list = picker.requireDialog().findViewById<RecyclerView>(2131362571)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val holder = Accounts.waitFor { list.findViewHolderForAdapterPosition(position) }
        (if (position == 0) holder.itemView.findViewById(2131362294) else holder.itemView).performClick()
        Accounts.waitFor { true }
    }

    /** The selection bar's send (or, with [edit], its edit) card. */
    fun sendSelection(picker: MediaPickerFragment, edit: Boolean = false) {
        picker.requireDialog().findViewById<View>(if (edit) 2131362134 else 2131362651).performClick()
        Accounts.waitFor { true }
    }

    companion object {
        /**
         * Whether the windows of activities shown from now on are visible, as on a device: Robolectric marks them hidden
         * unless told, and Fresco's views load nothing in a hidden window. Off again, the windows shown hidden, after
         * each test that turns it on: frames are then drawn, an endless animation keeps the main looper busy, and a late
         * frame of a window left shown would draw in the next test.
         */
        fun visibleWindows(on: Boolean) {
            if (on) System.setProperty("robolectric.areWindowsMarkedVisible", "true")
            else {
                System.clearProperty("robolectric.areWindowsMarkedVisible")
                val windows = android.view.WindowManagerGlobal.getInstance()
                for (name in windows.viewRootNames) (windows.getRootView(name)?.parent as? android.view.ViewRootImpl)?.dispatchAppVisibility(false)
                org.robolectric.shadows.ShadowLooper.idleMainLooper()
            }
        }

        /** A picture file of the given size and colour in the app's files. */
        fun picture(name: String, width: Int, height: Int, color: Int): File {
            val file = File(ApplicationProvider.getApplicationContext<App>().filesDir, name)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            return file
        }

        /** The device's gallery: MediaStore rows for the given files (videos when their name ends in .mp4). */
        fun gallery(vararg files: File) {
            Gallery.files = files.toList()
            Robolectric.setupContentProvider(Gallery::class.java, "media")
        }
    }

    class Gallery : ContentProvider() {
        companion object {
            var files: List<File> = listOf()
        }

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val videos = uri.path!!.contains("video")
            val cursor = MatrixCursor(projection)
            for (file in files.filter { it.name.endsWith(".mp4") == videos }) {
                cursor.addRow(projection!!.map {
                    when (it) {
                        "_data" -> file.absolutePath
                        "bucket_display_name" -> "Camera"
                        "duration" -> 3000L
                        else -> file.lastModified() / 1000
                    }
                })
            }
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}

typealias BaseContactActivityRef = app.chat.ui.BaseContactActivity
