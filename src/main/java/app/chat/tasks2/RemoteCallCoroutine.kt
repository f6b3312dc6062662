/*
 * Wraps a remote call, chosen by an integer type, as a suspend function object, so its invoke can
 * be passed to ServiceLocator.call.
 */
package app.chat.tasks2

import app.network.AuthApi
import app.network.ServiceLocator
import app.network.UserListApi

/**
 * Both branches forward phone unchanged, including null.
 */
class RemoteCallCoroutine(private val type: Int, private val phone: String?) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? = getRemoteResult(type, phone)

    // type 0 asks the auth service, any other type the user list service
    private suspend fun getRemoteResult(type: Int, phone: String?): Any? {
        return if (type == 0) {
            ServiceLocator.createService(AuthApi::class.java).login(phone)
        } else {
            ServiceLocator.createService(UserListApi::class.java).getOnlineList(phone)
        }
    }

}
