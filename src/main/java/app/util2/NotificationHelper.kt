/*
 * Creates notification channels and posts a notification for an incoming chat message. Channels
 * are only created on API 26 and later, with their settings applied by VibrationEffectCompat.
 * showMessageNotification checks the user's preference and mute flags, replaces the text of some
 * message types with a localized label, builds a tap intent that opens the chat, and loads the
 * contact's avatar over the network. It then posts a MessagingStyle notification on API 28 and
 * later, or a plain title and text one otherwise. The builder's channel id is the localized string
 * of the chosen channel-name resource.
 */
package app.util2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import app.chat.launcher.ChatLauncher
import app.media.MediaUtils
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import app.chat.compat.VibrationEffectCompat
import android.preference.PreferenceManager
import java.net.URL

object NotificationHelper {
    /**
     * Android lets createNotificationChannel be called again for an existing channel, so these
     * methods may run repeatedly.
     */
    fun createMainChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = VibrationEffectCompat.newMainChannel(
                context.getString(R.string.channel_main_name)
            )
            VibrationEffectCompat.configureMainChannel(channel)
            VibrationEffectCompat.applyCommonSettings(channel)
            NotificationHelper.getNotificationManager(context).createNotificationChannel(channel)
        }
    }

    fun createMessageChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = VibrationEffectCompat.newMessageChannel(context.getString(R.string.channel_messages_name))
            VibrationEffectCompat.configureMessageChannel(channel)
            VibrationEffectCompat.applyCommonSettings(channel)
            NotificationHelper.getNotificationManager(context).createNotificationChannel(channel)
        }
    }

    @JvmStatic
    fun createAlertChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = VibrationEffectCompat.newAlertChannel(context.getString(R.string.channel_alerts_name))
            VibrationEffectCompat.configureAlertChannel(channel)
            // The alert channel gets applyAlertExtras instead of applyCommonSettings.
            VibrationEffectCompat.applyAlertExtras(channel)
            NotificationHelper.getNotificationManager(context).createNotificationChannel(channel)
        }
    }

    fun showMessageNotification(context: Context, lastMessage: Message, contact: Contact, contactFrom: Contact?) {
        val preferences =
            context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        // A missing key defaults to true, so notifications are on until the user turns them off.
        val notif = preferences.getBoolean("pref_notifs", true)
        // Nothing is posted when notifications are off or the contact is muted. For a PV-request
        // contact, nothing is posted when the sender is unknown or muted.
        if (!notif || contact.muted || contact.isPvRequest && (contactFrom == null || contactFrom.muted)) return
        // Overwrites text on the passed message object itself for types 16, 2, 4 and 6, so the
        // caller sees the changed text.
        when (lastMessage.type.toInt()) {
            16 -> lastMessage.text = context.getString(R.string.notif_location)
            2 -> lastMessage.text = context.getString(R.string.notif_image)
            4 -> lastMessage.text = context.getString(R.string.notif_file)
            6 -> lastMessage.text = context.getString(R.string.notif_voice)
        }

        val launchChatActivityPendingIntent = ChatLauncher.createChatIntent(context, contact, null, false)
        // A unique data URI on each call makes the Intent distinct under filterEquals. Each
        // notification then gets its own PendingIntent instead of FLAG_UPDATE_CURRENT overwriting
        // the extras of an earlier one with request code 0.
        launchChatActivityPendingIntent.data =
            Uri.parse("custom://" + System.currentTimeMillis())
        val pendingIntent = PendingIntent.getActivity(
            context, 0, launchChatActivityPendingIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Edited messages go to the alert channel, which is created on demand
        val CHANNEL_ID = if (lastMessage.edited) {
            // Makes sure the alert channel exists before posting to it, using the context from
            // AppContextHolder rather than the one passed in.
            createAlertChannel(AppContextHolder.get())
            R.string.channel_alerts_name
        } else R.string.channel_messages_name

        val mBuilder = NotificationCompat.Builder(context, context.getString(CHANNEL_ID))
            .setSmallIcon(R.drawable.ic_notif_small)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val android = Build.VERSION.SDK_INT
        // "msg" is the value of NotificationCompat.CATEGORY_MESSAGE.
        mBuilder.setCategory("msg")

        val name = contact.name
        val avatar = contact.avatar ?: ""
        if (android >= Build.VERSION_CODES.P) {
            var largeIcon: IconCompat? = null
            // Fetches the avatar on the calling thread and sends the stored access token in the
            // authorization header. Any failure is only logged, which leaves largeIcon null and
            // the Person without an icon.
            try {
                val input =
                    URL(avatar).openConnection().apply { this.setRequestProperty("authorization", PrefsHolder.prefs.getString("accessToken", "") ?: "") }.
                    getInputStream()
                val defaultBitmap = input.use { BitmapFactory.decodeStream(it) }
                val croppedBitmap = MediaUtils.circleCrop(defaultBitmap)
                largeIcon = IconCompat.createWithBitmap(croppedBitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //with message
            val loggedInUserPerson = Person.Builder()
                .setName(name)
                .setIcon(largeIcon)
                .setUri(null)
                .setKey(null)
                .setBot(false)
                .setImportant(false)
                .build()
            // The list holds one message, and the loop adds it to the style.
            val messages2 = ArrayList<NotificationCompat.MessagingStyle.Message>()
            messages2.add(NotificationCompat.MessagingStyle.Message(lastMessage.text, lastMessage.time, loggedInUserPerson))
            // The contact is both the style's user and the message sender.
            val messagingStyle = NotificationCompat.MessagingStyle(loggedInUserPerson)
            for (message in messages2) {
                messagingStyle.addMessage(message)
            }
            mBuilder.setStyle(messagingStyle)
        } else {
            // Before API 28, the timestamp, title and text are set directly on the builder.
            mBuilder.setWhen(lastMessage.time)
            mBuilder.setContentTitle(name)
                .setContentText(lastMessage.text)

            try {
                val input = URL(avatar).openConnection()
                    .apply { this.setRequestProperty("authorization", PrefsHolder.prefs.getString("accessToken", "") ?: "" ) }.getInputStream()
                mBuilder.setLargeIcon(MediaUtils.circleCrop(input.use { BitmapFactory.decodeStream(it) }))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The id comes from the contact id, so a new message replaces that contact's previous
        // notification; toInt truncates larger ids.
        getNotificationManager(context).notify(contact.id.toInt(), mBuilder.build())
    }

    fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
