package app.ui.listeners

import androidx.viewpager2.widget.ViewPager2
import com.jalriren.chat.dating.messenger.view.SetPasscodeActivity

/**
 * Moves the passcode screen's pager one page on (from entering the new PIN to confirming it).
 */
class NextPageRunnable(val activity: SetPasscodeActivity) : Runnable {
    override fun run() {
        val pager = activity.binding.c as ViewPager2
        pager.setCurrentItem(pager.currentItem + 1)
    }
}
