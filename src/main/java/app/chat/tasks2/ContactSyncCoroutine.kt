/*
 * Runs one of three remote calls picked by method, passing numbers and requestType along, and
 * returns the raw result as Any? so callers must cast it themselves.
 */
package app.chat.tasks2

import app.network.AdminUserApi
import app.network.MessagingApi
import app.network.ProfileApi
import app.network.ServiceLocator

class ContactSyncCoroutine(
    private val method: Int,
    private val numbers: List<String>,
    private val requestType: Boolean,
    private val body: Any?
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        return when (method) {
            0 -> {
                ServiceLocator.get(MessagingApi::class.java)
                    .block(numbers, requestType)
            }

            1 -> {
                ServiceLocator.get(AdminUserApi::class.java)
                    .correctGender(requestType, numbers)
            }

            else -> {
                // Any method other than 0 or 1 fetches a profile, so body must then be a
                // ContactProfileViewModel; for example, method 2 with a null body fails at this
                // cast.
                ServiceLocator.get(ProfileApi::class.java)
                    .getProfile(requestType, (body as ContactProfileViewModel).contact.uid)
            }
        }
    }
}
