/*
 * Robolectric tests of the credit store against a stub server that each test instance starts
 * through Accounts.startServer. After each test the server is stopped along with the app's chat
 * socket. Each test signs in, opens the product sheet from the main screen's credit icon or from a
 * chat, and checks two things: the sheet's rows and the owner-user credit the server reports
 * through MessagingApi. The Pictures provider gives the media picker one screenshot file for the
 * rating reward. The layOut and row helpers lay a list out at a fixed width so that visible rows
 * can be found by title.
 */
package app.chat.appearance

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.messages.ChatSocketHandler
import app.chat.launcher.ChatLauncher
import app.chat.tasks2.MessagePreparer
import app.util2.ObjectBoxHolder
import app.util2.TimeFormatter
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Message_
import com.jalriren.chat.dating.messenger.view.ChatActivity
import io.socket.client.IO
import java.util.concurrent.LinkedBlockingQueue
import app.chat.tasks2.ContactsViewModel
import app.credits.CreditStore
import billing.PurchaseRequest
import billinghelper.BillingHelper
import app.network.MessagingApi
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.objectBoxNative
import com.jalriren.chat.dating.messenger.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The credit store from the main screen's credit icon and from the chat at credit end, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class CreditStoreTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    /** The device's pictures as MediaStore lists them: one screenshot. */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns the same single row, whatever its uri, projection or selection: the
         * screenshot's path in a Screenshots bucket, with date_added set to the current time in
         * seconds.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("_data", "bucket_display_name", "date_added")).apply {
                addRow(arrayOf<Any>(screenshot().path, "Screenshots", System.currentTimeMillis() / 1000))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        private fun screenshot() = File(ApplicationProvider.getApplicationContext<App>().cacheDir, "rating.png").apply {
            // The PNG is written only if it is missing, so later queries reuse it. It is a 60 by
            // 40 all-black RGB image, drawn with the JVM's desktop imaging classes.
            if (!exists()) javax.imageio.ImageIO.write(java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", this)
        }
    }

    /**
     * JUnit creates a new instance for each test method, so each test starts its own server.
     */
    private val server = Accounts.startServer()

    @After
    fun stop() {
        ChatSocketHandler.socket?.disconnect()
        // The socket is held statically, so clearing it keeps a connection from leaking into the
        // next test.
        ChatSocketHandler.socket = null
        server.stop()
    }

    /**
     * Blocks on the suspend call to read the credit as the server holds it, not as the app shows
     * it. The !! fails the test if the response has no body.
     */
    private fun serverCredit() = runBlocking { ServiceLocator.createService(MessagingApi::class.java).getOwnerUser().body()!!.credit }

    private fun layOut(list: RecyclerView): List<View> {
        // Width is exactly 1080 and height at most 4000, so the returned views are only the rows
        // that fit, not every adapter item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * first throws when no laid-out row carries that title, which fails the test.
     */
    private fun row(list: RecyclerView, title: String) =
        layOut(list).first { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }

    /** The credit icon opens the product sheet; returns its list once the products are in. */
    private fun store(main: MainActivity): Pair<ProductListFragment, RecyclerView> {
        main.binding.creditLevel.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = main.supportFragmentManager.findFragmentByTag("CreditProductsBottomSheet") as ProductListFragment
        // The lambda yields null until the adapter holds exactly three products, so rows are
        // looked up only in a complete list.
        Accounts.waitFor { sheet.adapter.currentList.takeIf { it.size == 3 } }
        return sheet to sheet.binding.root as RecyclerView
    }

    @Test
    fun productsCountDownAnUnpaidPurchaseFailsAndCreditsNothingAndTheRatingScreenshotAddsOneCredit() {
        // Registering the provider under the authority media lets MediaStore queries from the
        // picker reach it.
        Robolectric.buildContentProvider(Pictures::class.java).create("media")
        Screens.signIn("+12015550601", "Sara")
        val main = Screens.mainScreen().get()
        var (sheet, list) = store(main)

        // the discounted product counts down
        val countdown = row(list, "50 credits").findViewById<TextView>(R.id.discount_expiration)
        val shown = countdown.text.toString()
        assertTrue(shown.startsWith("Discount ends in"))
        // Advancing the main looper one second lets the countdown tick, so its text must differ
        // from the first reading.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNotEquals(shown, countdown.text.toString())

        // buying: the store answers unpaid, the list shows the failure, nothing is credited
        row(list, "10 credits").findViewById<View>(R.id.purchase_btn).performClick()
        // After the failed purchase the list holds a single error item. singleOrNull yields null
        // while several products are still shown.
        val failure = Accounts.waitFor { sheet.adapter.currentList.singleOrNull()?.takeIf { (it as Item).itemType == Item.TYPE_ERROR } }
        assertEquals(R.string.purchase_not_paid, (failure as Item).detailsRes)
        assertEquals(0, serverCredit())
        sheet.dismiss()

        // the rating product: rate in the store, then a screenshot of the rating earns one credit
        list = store(main).second
        // The sheet was dismissed, so this row comes from a freshly opened store.
        row(list, "Rate the app").findViewById<View>(R.id.purchase_btn).performClick()
        ShadowLooper.idleMainLooper()
        val rating = main.supportFragmentManager.fragments.filterIsInstance<PurchaseDialogFragment>().single()
        rating.binding.purchaseButton.performClick()
        // Only the fact that some activity was started is checked, not which one.
        assertNotNull(shadowOf(main.application).nextStartedActivity) // the store's rating page
        rating.binding.secondaryButton.performClick()
        ShadowLooper.idleMainLooper()
        val picker = main.supportFragmentManager.findFragmentByTag("MediaPickerBottomSheet") as MediaPickerFragment
        val pictures = picker.requireView().findViewById<RecyclerView>(2131362571)
        // The last laid-out item is clicked once the picker shows at least two items.
        Accounts.waitFor { pictures.adapter?.itemCount?.takeIf { it >= 2 } }
        layOut(pictures).last().performClick()
        // The server credit is polled until it reaches one, so the reward is confirmed server-side
        // before the dialog is read.
        Accounts.waitFor { serverCredit().takeIf { it == 1 } }
        val thanks = Accounts.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertTrue(thanks.startsWith("Thank you"))
        // The app's own credit count must agree with the server's single credit.
        assertEquals(1, CreditStore.credits.value)
    }

    @Test
    fun aPaidPurchaseIsStillRefusedWithoutTheStoreKeyAndCreditsNothing() {
        Screens.signIn("+12015550602", "Sara")
        val main = Screens.mainScreen().get()
        val (sheet, list) = store(main)
        // Marking the purchase paid before the click sends the flow past the unpaid answer of the
        // first test.
        val paid = PurchaseRequest("store-token", "payload", "{\"productId\":\"credit_10\"}", "c2lnbmF0dXJl")
        BillingHelper.markPaid("credit_10", paid)
        row(list, "10 credits").findViewById<View>(R.id.purchase_btn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // PurchaseVerifier finds the purchase owned but its signature unproven: nothing is reported or consumed
        val helper = (sheet.viewModel.value as ContactsViewModel).job!!.c as BillingHelper
        // The purchase is still in the inventory, so it was not consumed. The list keeps its three
        // products with no error item.
        assertEquals(paid, helper.queryInventory(listOf("credit_10")).c["credit_10"])
        assertEquals(3, sheet.adapter.currentList.size)
        assertEquals(0, serverCredit())
    }

    @Test
    fun aMessageBeyondTheFreeOnesWithNoCreditIsTakenBackAndOpensTheEmptyStore() {
        val me = Screens.signIn("+12015550603", "Sara")
        val peer = Accounts.register("+12015550604", "Omid")
        val main = Screens.mainScreen().get()
        // The app's chat socket must be connected before the free messages are spent elsewhere.
        Accounts.waitFor { ChatSocketHandler.socket?.takeIf { it.connected() } }
        // the day's free messages, spent from Sara's other device
        val sent = LinkedBlockingQueue<Any>()
        // A second socket with the same access token plays the user's other device.
        val device = IO.socket(server.baseUrl(), IO.Options().apply { auth = mapOf("token" to me.accessToken) })
        device.on("messageSent") { sent.add(it[0]) }
        device.connect()
        Accounts.waitFor { device.takeIf { it.connected() } }
        repeat(30) { device.emit("pvMessage", Gson().toJson(Message(uid = "free-$it", text = "hi", receiverUid = peer.user.uid))) }
        // Each of the thirty emits must be acknowledged with messageSent within ten seconds,
        // otherwise the test fails naming the message.
        repeat(30) { sent.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("free message $it not sent") }
        device.disconnect()

        ChatLauncher.startChatDefault(main, Contact(uid = peer.user.uid, name = "Omid").apply { itemType = 1 })
        val chat = Screens.opened(ChatActivity::class.java).get()
        // The send path runs directly. With the free messages spent and no credit, it is expected
        // to open the store.
        runBlocking { MessagePreparer(chat.viewModel, Message(type = 0, text = "one more")).run() }
        val sheet = Accounts.waitFor { chat.supportFragmentManager.findFragmentByTag("CreditProductsBottomSheet") as ProductListFragment? }
        // The empty flag marks a store opened for lack of credit. rechargeTime is then checked to
        // lie between 1 and 86,400,000 milliseconds, one day.
        assertTrue(sheet.requireArguments().getBoolean("empty"))
        // the time left until the free messages are back: within the day
        assertTrue(sheet.rechargeTime in 1..24 * 3600 * 1000L)
        // the store's first row says the free messages are used up and counts down to their return
        Accounts.waitFor { sheet.adapter.currentList.takeIf { it.size == 4 } }
        // Four rows are awaited here, one more than the three products of the other tests, and the
        // first is the free-message notice.
        val first = layOut(sheet.binding.root as RecyclerView).first()
        assertEquals("Free messages used up", first.findViewById<TextView>(R.id.title_text).text.toString())
        // The expected text uses the same formatter on the same rechargeTime, so the check does
        // not depend on the clock.
        val left = TimeFormatter.formatCountdown(sheet.rechargeTime)
        assertEquals("Free messages are back in $left", first.findViewById<TextView>(R.id.expiry_text).text.toString())
        val stored = ObjectBoxHolder.store.boxFor(Message::class.java).query(Message_.text.equal("one more")).build().findFirst()
        // The refused message must not remain in the local ObjectBox store.
        assertEquals(null, stored)
    }
}
