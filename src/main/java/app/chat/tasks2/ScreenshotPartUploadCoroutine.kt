package app.chat.tasks2

import app.network.ProfileApi
import app.network.ServiceLocator

/** Uploads a single multipart part as an avatar. */
suspend fun addAvatarPart(part: okhttp3.MultipartBody.Part): Any? {
    // Passes an explicit 30L timeout; the other calls here use createService without one.
    return ServiceLocator.createService(ProfileApi::class.java, timeout = 30L).addAvatar(part)
}
