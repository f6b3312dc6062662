/*
 * A suspend function object that sends a trimmed identifier and password with a remember flag. A
 * caseId of 0 calls MessagingApi.changeName through a newly created service, and any other value
 * calls ProfileApi.editProfile.
 */
package app.chat.tasks2

import app.network.MessagingApi
import app.network.ProfileApi
import app.network.ServiceLocator

class LoginCoroutine2(
    private val identifier: String,
    private val password: String,
    private val rememberMe: Boolean,
    private val caseId: Int,
) : suspend () -> Any {
    // The last argument is sent as a byte: 1 when remembered, 2 otherwise
    override suspend operator fun invoke(): Any = when (caseId) {
        0 -> ServiceLocator.createService(MessagingApi::class.java).changeName(identifier.trim(), password.trim(), (if (rememberMe) 1 else 2).toByte())
        else -> ServiceLocator.get(ProfileApi::class.java).editProfile(identifier.trim(), password.trim(), (if (rememberMe) 1 else 2).toByte())
    }
}
