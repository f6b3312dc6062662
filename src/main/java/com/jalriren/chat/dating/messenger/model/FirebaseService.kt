/*
 * Receives push messages and either posts a system notification or passes the data payload to a
 * background handler. A message with a notification part becomes a notification that opens
 * MainActivity when tapped. A data-only message runs as a coroutine in an IO scope, and the job
 * behind that scope is cancelled in onDestroy. A new token is paired with the installation id
 * before it is registered, and notification channels are created in onCreate.
 */
package com.jalriren.chat.dating.messenger.model

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.chat.messages.NewMessageHandler
import app.util2.NotificationHelper

class FirebaseService : FirebaseMessagingService() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Parent of every handler coroutine, so cancelling it in onDestroy stops any that are still
     * running.
     */
    val job: Job = Job()
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The notification part takes priority, so any data in the same message is ignored. A
        // message with neither part is dropped.
        if (remoteMessage.notification != null) {


            val title = remoteMessage.notification?.title ?: ""
            val body = remoteMessage.notification?.body ?: ""

            val intent = Intent(this, MainActivity::class.java)
            // Intents that differ only in extras count as equal, so a unique data URI gives each
            // tap target its own PendingIntent even though the request code never changes.
            intent.setData(Uri.parse("custom://" + System.currentTimeMillis()))
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    this,
                    REQUEST_CODE,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )


            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(this, getString(R.string.default_channel_id))
            builder.setSmallIcon(R.drawable.notification)
            builder.setContentIntent(pendingIntent)
            builder.setAutoCancel(true)

            // The longer of title and body is shown when the notification is expanded
            val style: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
            style.bigText(if (title.length > body.length) title else body)
            builder.setStyle(style)

            builder.setContentTitle(title)
            builder.setContentText(body)

            (this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                System.currentTimeMillis().toInt(),
                builder.build()
            )


        } else {
            // NewMessageHandler is itself the coroutine block, run off the main thread on
            // Dispatchers.IO.
            if (remoteMessage.data.isNotEmpty()) {
                NewMessageHandler(remoteMessage, this).also {
                    scope.launch(block = it)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token is registered only after the installation id lookup succeeds. On failure
        // nothing is registered.
        FirebaseInstallations.getInstance().id.addOnSuccessListener { installationId ->
            TokenRegistry.register(this, token, installationId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel(null)
    }


    override fun onCreate() {

        NotificationHelper.createMessageChannel(this)
        NotificationHelper.createMainChannel(this)

    }

}
