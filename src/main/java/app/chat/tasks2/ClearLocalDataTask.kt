/*
 * Logs the user out and wipes local chat state. It marks the socket offline, calls logout with the
 * device's Android ID, empties the contact, message and message-count boxes, resets the font and
 * color preferences, cancels notifications, runs the callback and posts success. The whole
 * sequence runs while the view model's scope lock is held, and the lock is released in finally.
 * Only ApiError is turned into an error resource; any other exception propagates after unlocking.
 */
package app.chat.tasks2

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import android.preference.PreferenceManager
import app.chat.messages.ChatSocketHandler
import app.errors.ApiError
import app.network.ServiceLocator
import app.network.MessagingApi
import android.provider.Settings
import app.util2.AppContextHolder
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.MessageCount
import com.jalriren.chat.dating.messenger.model.entity.Resource
import io.objectbox.BoxStore

/**
 * Clears the local boxes, resets the message font and colors,
 * cancels all notifications and posts the result.
 */
class ClearLocalDataTask(
    private val viewModel: BaseViewModel,
    private val callback: () -> Any?,
    private val resultLiveData: MutableLiveData<Resource<Any>>
) {
    suspend fun run() {

        // Holding the scope lock for the whole sequence keeps other tasks on the same scope from
        // interleaving with it, and finally releases the lock on every exit path.
        viewModel.scope.lock()
        try {
            ChatSocketHandler.sendOnlineStatus(false)
            // Logout runs before anything local is removed, so if this step raises ApiError the
            // boxes and preferences stay untouched and an error is posted instead.
            ServiceLocator.perform { ServiceLocator.createService(MessagingApi::class.java).logout(Settings.Secure.getString(AppContextHolder.get().contentResolver, "android_id")) }
            val boxStore: BoxStore = ObjectBoxHolder.store
            /*
             *  Clear contact, message and message count object boxes
             * */
            boxStore.boxFor(Contact::class.java).removeAll()
            boxStore.boxFor(Message::class.java).removeAll()
            boxStore.boxFor(MessageCount::class.java).removeAll()
            /*
             * Reset the message font and colors to their defaults
             * */
            val context: Context = AppContextHolder.get()
            val prefs: SharedPreferences =
                context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            prefs.edit { putString("pref_message_font", "0") }

            // The same value, -100, is written to all three color keys, and apply saves them
            // asynchronously.
            PrefsHolder.prefs.edit()
                .putInt("messageTextColor", -100)
                .putInt("messageBubbleStartColor", -100)
                .putInt("messageBubbleEndColor", -100)
                .apply()
            /*
             * Cancel all remaining notifications
             * */
            val notificationManager =
                AppContextHolder.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
            // The callback runs before success is posted, and its return value is ignored.
            callback()
            resultLiveData.postValue(Resource.success(Unit))
        } catch (e: ApiError) {
            // The error resource carries the code, message and args taken from the thrown
            // ApiError.
            resultLiveData.postValue(Resource.error(e.code, e.message, e.args))
        } finally {
            viewModel.scope.unlock()
        }
    }

}
