/*
 * Runs LoginCoroutine2 with caseId 0. On success it copies the returned user into the held current
 * user, sets loggedChat to true in shared preferences, and posts success(true). An ApiError posts
 * an error with its code, message and args, and other exceptions are not caught here.
 */
package app.chat.tasks2

import androidx.core.content.edit
import app.errors.ApiError
import app.network.ServiceLocator
import app.util2.CurrentUserHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User

class SaveSessionCoroutine(
    private val owner: LiveDataViewModel,
    private val identifier: String,
    private val password: String,
    private val rememberMe: Boolean,
) {
    suspend fun invoke() {
        try {
            val user = ServiceLocator.execute(LoginCoroutine2(identifier, password, rememberMe, 0)::invoke) as User
            val ownerUser = CurrentUserHolder.get()
            // With no current user held, the returned user is dropped, but the login still counts
            // as a success.
            if (ownerUser != null) {
                ownerUser.setUser(user)
                CurrentUserHolder.update(ownerUser)
            }
            val prefs = PrefsHolder.prefs
            prefs.edit {
                putBoolean("loggedChat", true)
            }
            owner.mutableData.postValue(Resource.success(true))
        } catch (e: ApiError) {
            owner.mutableData.postValue(Resource.error(e.code, e.message, e.args))
        }
    }
}
