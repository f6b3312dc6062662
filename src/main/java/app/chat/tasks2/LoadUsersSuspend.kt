/*
 * Loads users that match a query and publishes them to the chat view model's userLiveData. An
 * ApiError becomes an error whose data is a one-item placeholder list, and other exceptions
 * propagate.
 */
package app.chat.tasks2

import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.model.entity.UserList
import app.network.ServiceLocator
import app.errors.ApiError

class LoadUsersSuspend(
    private val viewModel: ChatViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        try {
            val users = ServiceLocator.request { ServiceCallTask(0, viewModel, query)() }
            viewModel.userLiveData.value = Resource.success(users)
        } catch (e: ApiError) {
            val userList = UserList()
            userList.add(
                User("-2").apply {
                    itemType = -2
                }
            )
            viewModel.userLiveData.value = Resource.error(e.code, e.message, data = userList)
        }
    }
}
