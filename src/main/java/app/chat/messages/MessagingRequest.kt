/*
 * Passes its four ids, in constructor order, to MessagingApi.firebaseToken obtained from
 * ServiceLocator and returns that call's result untyped.
 */
package app.chat.messages

import app.network.MessagingApi
import app.network.ServiceLocator

class MessagingRequest(private val primaryId: String, private val secondaryId: String, private val tertiaryId: String, private val quaternaryId: String) {

    suspend fun request(): Any? {
        return ServiceLocator.get(MessagingApi::class.java).firebaseToken(
            primaryId,
            secondaryId,
            tertiaryId,
            quaternaryId
        )
    }
}
