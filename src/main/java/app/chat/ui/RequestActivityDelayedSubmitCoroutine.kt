/*
 * Waits 200 ms and then passes the query to the view model's search; if the coroutine is cancelled
 * during the wait, no search runs.
 */
package app.chat.ui

import com.jalriren.chat.dating.messenger.view.RequestActivity
import kotlinx.coroutines.delay

suspend fun requestActivityDelayedSubmitCoroutine(activity: RequestActivity,
                                                  query: String) {

    delay(200)

    activity.getViewModel().search(query)

}
