package app.chat.tasks2

import app.network.AuthApi
import app.network.ServiceLocator
import app.network.UserListApi

class RemoteCallCoroutine(private val type: Int, private val phone: String) {

    /**
     * The result is untyped; callers must cast it, as LoginCoroutine does for type 0.
     */
    suspend operator fun invoke(): Any? = getRemoteResult(type, phone)

    // type 0 asks the auth service, any other type the user list service
    private suspend fun getRemoteResult(type: Int, phone: String): Any? {
        return if (type == 0) {
            ServiceLocator.create(AuthApi::class.java).getLogin(phone)
        } else {
            ServiceLocator.create(UserListApi::class.java).onlineList(phone)
        }
    }

}
