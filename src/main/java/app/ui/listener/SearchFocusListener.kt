package app.ui.listener

import android.view.View
import com.jalriren.chat.dating.messenger.view.MainActivity

/**
 * Focus changes of a search box. Kind 2 is the main screen's conversation search: while it has
 * focus the group strip is hidden and the box stops scrolling away with the app bar.
 */
class SearchFocusListener(private val kind: Int, private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (kind == 2) {
            (target as MainActivity).setSearchVisible(!hasFocus)
        }
    }
}
