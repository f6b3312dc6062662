package app.ui.click

import android.view.View

/**
 * Click listener that needs no screen: kind 3 sits on the main screen's drawer header and only
 * consumes the tap, so it does not fall through to the list under the open drawer.
 */
class ClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind != 3) {
            throw IllegalStateException("ClickListener kind $kind has no known action")
        }
    }
}
