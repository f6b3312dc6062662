/*
 * Sends the registration fields plus a fixed versionCode in one MessagingApi.negativeComment call
 * and returns its untyped result.
 */
package app.chat.tasks2

import app.network.MessagingApi
import app.network.ServiceLocator

class RegisterUserCoroutine(
    private val phone: String, private val gender: Byte, private val sdkVersion: Int,
    private val deviceModel: String
) {

    /**
     * Hard-coded value, sent unchanged with every call.
     */
    private val versionCode = 1064

    suspend operator fun invoke(): Any? {
        return ServiceLocator.get(MessagingApi::class.java).negativeComment(
            phone, gender, sdkVersion, deviceModel, versionCode
        )
    }
}
