/*
 * While ChatViewModel.sRefreshing stays true, repeatedly updates the contact user's onlineTime
 * through updateContactUser, waiting refreshDelay and updateDelay each round.
 */
package app.chat.tasks2

import app.util2.CurrentUserHolder
import kotlinx.coroutines.delay

suspend fun MessageCreate(viewModel: ChatViewModel) {
    if (ChatViewModel.sRefreshing) {
        delay(CurrentUserHolder.refreshDelay.toLong())
        while (true) {
            val user = viewModel.contact!!.user
            // Reads the contact's onlineTime, not the user's. A nonzero value gains one, so 500
            // becomes 501, and zero stays zero.
            user.onlineTime = (if (viewModel.contact!!.onlineTime != 0L) viewModel.contact!!.onlineTime + 1 else viewModel.contact!!.onlineTime)
            viewModel.updateContactUser(user, 1)
            delay(CurrentUserHolder.updateDelay.toLong())
            // The flag is checked again after updateDelay, and the loop ends once it is false.
            if (ChatViewModel.sRefreshing) {
                delay(CurrentUserHolder.refreshDelay.toLong())
            } else {
                break
            }
        }
    }
}
