/*
 * Registers through ServiceLocator.request and stores the returned user's uid and loader delays in
 * CurrentUserHolder. It then saves the OwnerUser in ObjectBox, stores the tokens and login flags,
 * and keeps any gender already recorded. Finally it posts success to genderData. Each caught
 * exception type instead posts its own error to genderData, and postValue lets this run off the
 * main thread.
 */
package app.chat.tasks2

import app.network.ServiceLocator
import app.util2.CurrentUserHolder
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.RegisterReqBody
import com.jalriren.chat.dating.messenger.model.entity.RegisterResult
import com.jalriren.chat.dating.messenger.model.entity.Resource
import app.errors.ApiException
import app.errors.FilterBlockedException
import app.errors.NetworkException

class RegisterCoroutine2(private val repository: GenderViewModel, private val request: RegisterReqBody) {

    suspend fun run() {
        try {
            val contactQuery: suspend () -> Any? = { dispatchRegister(request) }

            // If the result is not a RegisterResult, the cast throws and the generic Exception
            // branch reports it.
            val resultData = ServiceLocator.request(contactQuery) as RegisterResult
            val ownerUser = resultData.user
            CurrentUserHolder.uid = ownerUser.uid

            CurrentUserHolder.onlineListLoaderDelay = ownerUser.onlineListLoaderDelay
            CurrentUserHolder.groupsLoaderDelay = ownerUser.groupsLoaderDelay
            CurrentUserHolder.onlineTimeRefresherDelayStart = ownerUser.onlineTimeRefresherDelayStart
            CurrentUserHolder.onlineTimeRefresherDelayEnd = ownerUser.onlineTimeRefresherDelayEnd
            CurrentUserHolder.pvRequestNotifEnabled = ownerUser.pvRequestNotifEnabled

            // A fixed id makes put replace the one stored owner row instead of adding another on
            // each registration.
            ownerUser.id = 1

            ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(ownerUser)

            PrefsHolder.setAccessToken(resultData.accessToken)
            PrefsHolder.setRefreshToken(resultData.refreshToken)

            PrefsHolder.setLoggedIn(true)
            PrefsHolder.setRegistered(true)
            // The key defaults to 0 when absent, and 0 counts as "not set". Only then is the
            // gender chosen on this screen stored, so a gender saved earlier is kept.
            val registerGender = PrefsHolder.prefs.getInt("registerGender", 0).toByte()

            if (registerGender == 0.toByte()) {
                PrefsHolder.setRegisterGender(repository.gender)
            }
            repository.genderData.postValue(Resource.success(true))

        } catch (e: NetworkException) {
            // NetworkException supplies its own message id, while the API and filter branches pass
            // the server's message text along with a fixed id.
            repository.genderData.postValue(Resource.error(e.userMessageRes, null))
        } catch (e: ApiException) {
            repository.genderData.postValue(Resource.error(2131952144, e.message))
        } catch (e: FilterBlockedException) {
            repository.genderData.postValue(Resource.error(2131952121, e.message))
        } catch (e: Exception) {
            repository.genderData.postValue(Resource.error(2131952184, null))
        }
    }

}
