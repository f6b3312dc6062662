package app.chat.tasks2

import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.network.MessagingApi
import app.network.ServiceLocator
import app.util2.AppContextHolder
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.launch

/**
 * Listener for the push token the main screen asks for (variant 6 of the app's task listeners):
 * the token is reported to the server together with the device id (android_id). A failed report
 * is only logged.
 */
class SyncTask(variant: Int, private val viewModel: ChatMainViewModel) : OnSuccessListener<String> {

    override fun onSuccess(token: String) {
        viewModel.viewModelScope.launch(viewModel.coroutineContext) {
            try {
                val deviceId = Settings.Secure.getString(AppContextHolder.get().contentResolver, "android_id")
                ServiceLocator.execute {
                    ServiceLocator.createService(MessagingApi::class.java).firebaseToken(deviceId, token, null, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
