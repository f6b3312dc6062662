/*
 * Runs one UI step on ChatActivity, chosen by key. Keys 0 to 5 clear the background of, or hide,
 * the overlay, composer or banner view. Keys 6 to 11 show those views or set their background
 * again. Keys 12 and 13 show toasts, and 14 closes the composer. Any other key hides the keyboard
 * and resets the input bar.
 */
package app.chat.ui

import android.animation.LayoutTransition
import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.jalriren.chat.dating.messenger.view.ChatActivity

class ChatActivityViewRunnable(val activity: ChatActivity,
                               val key: Int) : Runnable {

    override fun run() {
        when (key) {
            0 -> {
                // Resource id 0 removes the background drawable.
                activity.binding.overlayView.setBackgroundResource(0)
            }
            1 -> {
                // Turning DISAPPEARING off around the visibility change hides the view without the
                // animation, and re-enabling it straight after keeps the animation for later
                // changes.
                activity.layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
                activity.binding.overlayView.visibility = View.GONE
                activity.layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING)
            }
            2 -> {
                activity.binding.composerView.setBackgroundResource(0)
            }
            3 -> {
                activity.layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
                activity.binding.composerView.visibility = View.GONE
                activity.layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING)
            }
            4 -> {
                activity.binding.bannerView.setBackgroundResource(0)
            }
            5 -> {
                activity.layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
                activity.binding.bannerView.visibility = View.GONE
                activity.layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING)
            }
            6 -> {
                // The same bracketing with APPEARING makes the view show instantly.
                activity.layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
                activity.binding.overlayView.visibility = View.VISIBLE
                activity.layoutTransition.enableTransitionType(LayoutTransition.APPEARING)
            }
            7 -> {
                activity.binding.overlayView.setBackgroundResource(2131230884)
            }
            8 -> {
                activity.layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
                activity.binding.composerView.visibility = View.VISIBLE
                activity.layoutTransition.enableTransitionType(LayoutTransition.APPEARING)
            }
            9 -> {
                activity.binding.composerView.setBackgroundResource(2131230884)
            }
            10 -> {
                activity.layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
                activity.binding.bannerView.visibility = View.VISIBLE
                activity.layoutTransition.enableTransitionType(LayoutTransition.APPEARING)
            }
            11 -> {
                activity.binding.bannerView.setBackgroundResource(2131230884)
            }
            12 -> {
                activity.showToastResource(2131951671)
            }
            13 -> {

                activity.showToastResource(2131952189)

            }
            14 -> {
                // reset is passed to closeComposer as a Runnable instead of being called here, so
                // closeComposer decides when it runs.
                activity.closeComposer(Runnable { activity.binding.inputBar.reset() })
            }
            else -> {
                // currentFocus is null when no view holds focus; then the keyboard step is
                // skipped, but the input bar is still reset.
                val view = activity.currentFocus
                if (view != null) {

                    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    // A flags value of 0 requests no extra hide conditions.
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }

                activity.binding.inputBar.reset()
            }
        }
    }

}
