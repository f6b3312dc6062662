/*
 * Loads blocked users for ItemListViewModel under its mutex and publishes them to loadingState,
 * replacing empty and failed results with one-item placeholder lists.
 */
package app.chat.tasks2

import app.errors.ApiError
import app.network.MessagingApi
import app.network.ServiceLocator
import app.network.UserListApi
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.model.entity.UserList
import kotlinx.coroutines.sync.withLock

class UserListLoader(
    private val owner: ItemListViewModel
) {

    suspend operator fun invoke() {
        owner.run {
            mutex.withLock {
                try {
                    //**request api
                    val fetchedList = ServiceLocator.request {
                        ServiceLocator.create(MessagingApi::class.java).getBlockedUsers()
                    } as UserList
                    // An empty result becomes one itemType -5 User with the no_content_phone image
                    // and title and detail resources, so a success never carries an empty list.
                    if (fetchedList.isEmpty()) {
                        fetchedList += User("-5").also {
                            it.itemType = -5
                            it.imageRes = R.drawable.no_content_phone
                            it.titleRes = 2131952072
                            it.detailsRes = 2131952255
                        }
                    }
                    loadingState.value = Resource.success(fetchedList)
                } catch (e: ApiError) {
                    // The error list holds one itemType -2 User with the code in detailsRes and
                    // the message in details, and it is sent as the Resource data.
                    val errorList = UserList().apply {
                        this += User("-2").also {
                            it.itemType = -2
                            it.detailsRes = e.code
                            it.details = e.message
                        }
                    }
                    loadingState.value = Resource.error(e.code, e.message, data = errorList)
                }
            }
        }
    }
}
