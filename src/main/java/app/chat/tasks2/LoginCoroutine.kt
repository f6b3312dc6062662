/*
 * Logs in with a phone number and reports the outcome as a Resource on mutableResult; on success,
 * it calls the optional callback before setting the value.
 */
package app.chat.tasks2

import app.errors.AuthException
import app.errors.NetworkException
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.LoginResult
import com.jalriren.chat.dating.messenger.model.entity.Resource

class LoginCoroutine(
    private val callback: ((LoginResult) -> Unit)?,
    private val viewModel: PhoneCodeViewModel,
    private val phone: String
) {

    suspend operator fun invoke() {
        try {
            // Type 0 selects the login call in RemoteCallCoroutine. A result that is not a
            // LoginResult throws and ends in the last catch.
            val loginResult = ServiceLocator.call(RemoteCallCoroutine(0, phone)::invoke) as LoginResult
            callback?.invoke(loginResult)
            viewModel.mutableResult.value = Resource.success(loginResult)
        } catch (e: NetworkException) {
            // Network failures keep only their code.
            viewModel.mutableResult.value = Resource.error(e.code, null)
        } catch (e: AuthException) {
            viewModel.mutableResult.value =
                Resource.error(R.string.authentication_failure, e.message)
        } catch (e: Exception) {
            viewModel.mutableResult.value = Resource.error(R.string.authentication_failure, null)
        }
    }
}
