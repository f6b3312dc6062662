/*
 * Calls one of three ProfileApi endpoints with the given mode and returns its result: kind 0 calls
 * updatePvLock, kind 1 calls updatePvPhotoLock, and any other kind calls requestPvLock.
 */
package app.chat.tasks2

import app.network.ProfileApi
import app.network.ServiceLocator

class RemoteFetchTask(
    private val mode: Byte,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val profileApi = ServiceLocator.create(ProfileApi::class.java)
        return if (kind != 0) {
            if (kind != 1) profileApi.requestPvLock(mode) else profileApi.updatePvPhotoLock(mode)
        } else {
            profileApi.updatePvLock(mode)
        }
    }
}
