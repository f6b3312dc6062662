package app.chat.appearance

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.MessagingApi
import app.network.ServiceLocator
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.Accounts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Product
import com.jalriren.chat.dating.messenger.objectBoxNative
import com.jalriren.chat.dating.messenger.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** J28: the credit store from the main screen's credit icon, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class CreditStoreTest {
    companion object {
        @JvmField @ClassRule
        val x86 = objectBoxNative
    }

    private val server = Accounts.startServer()

    @After
    fun stopServer() = server.stop()

    /** The main screen of a registered, signed-in user with a chat nickname. */
    private fun mainScreen(): MainActivity {
        val me = Accounts.register("+12015550301", "Sara")
        PrefsHolder.setAccessToken(me.accessToken)
        PrefsHolder.setRefreshToken(me.refreshToken)
        PrefsHolder.loggedIn = true
        PrefsHolder.flag = true
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(me.user.apply { id = 1 })
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun serverCredit() = runBlocking { ServiceLocator.createService(MessagingApi::class.java).getOwnerUser().body()!!.credit }

    /** The product rows on screen, laid out. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun row(list: RecyclerView, title: String) =
        rows(list).first { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }

    @Test
    fun theStoreListsProductsWithACountdownAndAnUnpaidPurchaseShowsItsFailureAndCreditsNothing() {
        val main = mainScreen()
        main.binding.creditLevel.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = main.supportFragmentManager.findFragmentByTag("CreditProductsBottomSheet") as ProductListFragment
        val list = sheet.binding.root as RecyclerView
        Accounts.waitFor { sheet.adapter.currentList.takeIf { it.size == 3 } }

        // the discounted product counts down
        val countdown = row(list, "50 credits").findViewById<TextView>(R.id.discount_expiration)
        val shown = countdown.text.toString()
        assertEquals(true, shown.startsWith("Discount ends in"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNotEquals(shown, countdown.text.toString())

        // buying: the store answers unpaid, the list shows the failure, nothing is credited
        row(list, "10 credits").findViewById<View>(R.id.purchase_btn).performClick()
        Accounts.waitFor { sheet.adapter.currentList.singleOrNull()?.takeIf { (it as Item).itemType == Item.TYPE_ERROR } }
        assertEquals(0, serverCredit())
        assertEquals(0, ObjectBoxHolder.store.boxFor(OwnerUser::class.java).get(1).credit)
    }
}
