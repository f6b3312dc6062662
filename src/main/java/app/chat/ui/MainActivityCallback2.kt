package app.chat.ui

import androidx.appcompat.widget.SearchView
import com.jalriren.chat.dating.messenger.view.MainActivity

/**
 * Search boxes of the main screen. Kind 1 is the conversation list's box: every change filters the
 * local conversations. Kind 0 is the drawer's box for online users: a submitted query asks the
 * server, and clearing the box reloads the unfiltered list.
 */
class MainActivityCallback2(private val activity: MainActivity, private val kind: Int) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (kind == 0) {
            MainActivity.sendMessage(activity, query, false)
            return true
        }
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (kind == 1) {
            MainActivity.sendMessage(activity, newText, true)
            return true
        }
        if (newText.isNullOrEmpty()) {
            MainActivity.sendMessage(activity, "", false)
        }
        return false
    }
}
