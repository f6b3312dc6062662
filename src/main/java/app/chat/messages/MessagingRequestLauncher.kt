/*
 * Builds a MessagingRequest from the same four ids and runs it through ServiceLocator.dispatch,
 * discarding the result.
 */
package app.chat.messages

import app.network.ServiceLocator

class MessagingRequestLauncher(private val primaryId: String, private val secondaryId: String, private val tertiaryId: String, private val quaternaryId: String) {

    suspend fun launch() {
        try {
            ServiceLocator.dispatch {
                MessagingRequest(
                    primaryId,
                    secondaryId,
                    tertiaryId,
                    quaternaryId
                ).request()
            }
        } catch (e: Exception) {
            // Exceptions reaching here are printed and swallowed, so launch() never passes them on
            // to its caller.
            e.printStackTrace()
        }

    }
}
