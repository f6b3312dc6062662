/*
 * Fetches the owner user from the messaging API and copies its uid, loader delays and notification
 * flag into CurrentUserHolder. It then stores the user in ObjectBox, publishes its credit and
 * saves its forceWebSocket flag to preferences. Finally it sets the repository status to SUCCESS,
 * or to ERROR when the call throws ApiError.
 */
package app.chat.tasks2

import androidx.core.content.edit
import app.credits.CreditStore
import app.errors.ApiError
import app.network.MessagingApi
import app.network.ServiceLocator
import app.util2.CurrentUserHolder
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Resource

class OwnerUserLoader(private val repository: BaseViewModel) {
    suspend operator fun invoke() {
        // Status takes the value of the whole try expression, so exceptions other than ApiError
        // skip the assignment and propagate.
        repository.status = try {
            val user: OwnerUser = ServiceLocator.request { ServiceLocator.createService(MessagingApi::class.java).getOwnerUser() } as OwnerUser
            CurrentUserHolder.uid = user.uid
            CurrentUserHolder.onlineListLoaderDelay = user.onlineListLoaderDelay
            CurrentUserHolder.groupsLoaderDelay = user.groupsLoaderDelay
            CurrentUserHolder.onlineTimeRefresherDelayStart =
                user.onlineTimeRefresherDelayStart
            CurrentUserHolder.onlineTimeRefresherDelayEnd = user.onlineTimeRefresherDelayEnd
            CurrentUserHolder.pvRequestNotifEnabled = user.pvRequestNotifEnabled
            // A fixed id of 1 makes each put overwrite the same stored record instead of adding a
            // new one on every load.
            user.id = 1
            ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(user)
            CreditStore.credits.postValue(user.credit)
            PrefsHolder.prefs.edit { putBoolean("forceWebSocket", user.forceWebSocket) }
            Resource.Status.SUCCESS
        } catch (e: ApiError) {
            e.printStackTrace()
            Resource.Status.ERROR
        }
    }
}
