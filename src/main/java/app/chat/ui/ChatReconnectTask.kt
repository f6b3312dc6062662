/*
 * With no network, only an error toast is shown. Otherwise a progress dialog stays up for a random
 * one to three seconds, then is dismissed and a participants message is shown.
 */
package app.chat.ui

import app.util2.NetworkUtils
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * 检查网络后显示进度对话框，随机延迟后关闭对话框并提示。
 */
class ChatReconnectTask(private val activity: ChatActivity) {

    suspend fun run() {
        if (!NetworkUtils.isNetworkConnected(this.activity)) {
            this.activity.showToastResource(R.string.error_network)
            return
        }
        BaseContactActivity.showProgressDialog(this.activity)
        // nextLong(1000, 3000) includes 1000 and excludes 3000, so the wait is 1000 to 2999 ms.
        delay(Random.nextLong(1000, 3000))
        // If dialog is null, the dismiss is skipped but the toast is still shown.
        this.activity.dialog?.dismiss()
        this.activity.showToastResource(R.string.msg_participants_n)
    }
}
