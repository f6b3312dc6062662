package app.chat.messages

import androidx.core.app.NotificationManagerCompat
import app.util2.AppContextHolder

/**
 * Initializer of ChatSocketHandler.enabled: true when the system blocks this app's notifications,
 * so the socket handlers neither show nor cancel message notifications.
 */
object NotificationsBlocked : () -> Boolean {
    override fun invoke(): Boolean =
        !NotificationManagerCompat.from(AppContextHolder.get()).areNotificationsEnabled()
}
