package listener

import android.view.View

/**
 * Click listener of the guide bubbles; it captures nothing but its kind. Kind 3 (the pv-lock
 * guide over the main list) only makes the bubble clickable, so a tap on it is consumed instead
 * of reaching the list row below; the guide goes away when the pv-lock button is used.
 */
class GuideClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
