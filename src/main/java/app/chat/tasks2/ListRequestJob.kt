package app.chat.tasks2

import app.network.AdminUserApi
import app.network.MessagingApi
import app.network.ServiceLocator

class ListRequestJob(private val mode: Int, private val payload: List<Any>) {

    /**
     * The casts are unchecked. Element types are not verified here, so a wrong payload fails
     * later, inside the call.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? {

        val admin = when (mode) {
            0 -> {
                ServiceLocator.createService(MessagingApi::class.java).fetchByIds(payload as List<Int>)
            }

            1 -> {
                ServiceLocator.createService(MessagingApi::class.java).deleteByIds(payload as List<Int>)
            }

            2 -> {
                // Needs an actual ArrayList. Any other List fails this cast.
                ServiceLocator.createService(AdminUserApi::class.java).reportUsers(payload as ArrayList<Int>)
            }

            else -> {
                ServiceLocator.createService(AdminUserApi::class.java).reportMessages(payload as List<Int>)
            }
        }
        return admin
    }
}
