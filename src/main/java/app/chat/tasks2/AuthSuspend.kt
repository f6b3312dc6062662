/*
 * Runs one authentication attempt with a resend token and reports the outcome only through the
 * view model's authStatus. The result becomes a registration step, a full login or an unknown
 * error. A login copies the user's delay and notification settings into CurrentUserHolder, stores
 * the user in ObjectBox, and saves tokens and flags in PrefsHolder before the status is set. Each
 * exception type maps to its own status value.
 */
package app.chat.tasks2

import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.AuthResult
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Resource
import app.util2.CurrentUserHolder
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import app.network.ServiceLocator
import app.errors.ApiException
import app.errors.AuthException
import app.errors.NetworkException

class AuthSuspend(
    private val repository: BaseOtpViewModel,
    private val resendToken: String
) {
    suspend operator fun invoke() {
        try {
            val authResult: AuthResult = ServiceLocator.execute { repository.authenticate(resendToken) } as AuthResult
            when {
                // Checked first, so a result that carries both a register token and a user leads
                // to the registration step rather than a login.
                authResult.registerToken != null -> {
                    val editor = PrefsHolder.prefs.edit()
                    editor.putString("registerToken", authResult.registerToken!!)
                    // commit writes synchronously, so the token is already stored when REGISTER is
                    // published to observers.
                    editor.commit()
                    repository.authStatus.value = Resource.success(AuthStep.REGISTER)
                }

                // All three fields must be present; a user with a missing access or refresh token
                // falls through to the unknown error branch.
                authResult.user != null && authResult.accessToken != null && authResult.refreshToken != null -> {
                    CurrentUserHolder.id = authResult.user!!.uid
                    CurrentUserHolder.onlineListLoaderDelay = authResult.user!!.onlineListLoaderDelay
                    CurrentUserHolder.groupsLoaderDelay = authResult.user!!.groupsLoaderDelay
                    CurrentUserHolder.onlineTimeRefresherDelayStart =
                        authResult.user!!.onlineTimeRefresherDelayStart
                    CurrentUserHolder.onlineTimeRefresherDelayEnd =
                        authResult.user!!.onlineTimeRefresherDelayEnd
                    CurrentUserHolder.pvRequestNotifEnabled =
                        authResult.user!!.pvRequestNotifEnabled
                    // Fixing the id at 1 makes put replace the same stored row each time, so the
                    // box holds one owner user across logins.
                    authResult.user!!.id = 1
                    ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(authResult.user!!)

                    PrefsHolder.accessToken = authResult.accessToken!!
                    PrefsHolder.refreshToken = authResult.refreshToken!!
                    PrefsHolder.loggedIn = true
                    PrefsHolder.flag = true
                    repository.authStatus.value = Resource.success(AuthStep.LOGGED_IN)
                }

                else -> {
                    repository.authStatus.value = Resource.error(R.string.error_unknown, null)
                }
            }
        } catch (e: ApiException) {
            repository.authStatus.value = Resource.error(e.code, null)
        } catch (e: NetworkException) {
            repository.authStatus.value = Resource.success(AuthStep.INVALID_CODE)
        } catch (e: AuthException) {
            repository.authStatus.value = Resource.error(R.string.error_too_many_requests, e.message)
        } catch (e: Exception) {
            // Anything the earlier handlers do not match ends here as an unknown error, including
            // a failed cast of the execute result.
            repository.authStatus.value = Resource.error(R.string.error_unknown, null)
        }
    }
}
