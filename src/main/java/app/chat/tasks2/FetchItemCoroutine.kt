/*
 * Calls ProfileApi.deleteAvatar with itemId and returns its result.
 */
package app.chat.tasks2

import app.network.ProfileApi
import app.network.ServiceLocator

class FetchItemCoroutine(private val itemId: Int) {
    suspend fun run() =
        ServiceLocator.get(ProfileApi::class.java)
            .deleteAvatar(itemId)
}
