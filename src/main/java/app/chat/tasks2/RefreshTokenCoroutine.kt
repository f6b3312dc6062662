/*
 * Exchanges the stored refresh token for a new token pair, saves both tokens to shared
 * preferences, then restarts the chat socket. An ApiException logs the user out of both chat and
 * account and posts its code to the owner's state. Any other failure posts only a generic error.
 */
package app.chat.tasks2

import androidx.core.content.edit
import app.network.AuthApi
import app.network.ServiceLocator
import app.util2.PrefsHolder
import app.chat.messages.ChatSocketHandler
import app.errors.ApiException
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.Tokens

class RefreshTokenCoroutine(
    private val ownerUserViewModel: LifecycleViewModel
) {

    suspend operator fun invoke() {
        try {
            val v = ServiceLocator.execute { ServiceLocator.createService(AuthApi::class.java, PrefsHolder.refreshToken).getAccessToken() } as Tokens
            val accessToken = v.accessToken

            // commit = true writes synchronously, so both tokens are stored before startSocket
            // runs.
            PrefsHolder.prefs.edit(commit = true) {
                putString("accessToken", accessToken)
            }

            val ref = v.refreshToken

            PrefsHolder.prefs.edit(commit = true) {
                putString("refreshToken", ref)
            }
            ChatSocketHandler.startSocket()
        } catch (err: Exception) {
            if (err is ApiException) {
                // These edits use the default asynchronous apply, since nothing later in this
                // method reads the flags.
                PrefsHolder.prefs.edit {
                    putBoolean("loggedChat", false)
                }
                PrefsHolder.prefs.edit { putBoolean("loggedAccount", false) }
                ownerUserViewModel.mutableState.postValue(Resource.error(err.code, null))
            } else {
                // 2131951770: string resource of the generic error message
                ownerUserViewModel.mutableState.postValue(
                    Resource.error(2131951770, null)
                )
            }
        }
    }
}
