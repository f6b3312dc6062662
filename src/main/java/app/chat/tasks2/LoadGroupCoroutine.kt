/*
 * Fetches data for the owner's current contact uid, picking the API by caseIndex: 0 asks
 * ProfileApi for group info, passing the contact's isPvGroup flag, and any other index asks
 * MiscUserApi whether the photo is locked.
 */
package app.chat.tasks2

import app.network.MiscUserApi
import app.network.ProfileApi
import app.network.ServiceLocator

class LoadGroupCoroutine(private val owner: ChatViewModel, private val caseIndex: Int) {
    suspend fun run(): Any {
        val uid = owner.contact.uid
        return when (caseIndex) {
            0 -> {
                val profileApi = ServiceLocator.createApi(ProfileApi::class.java)
                profileApi.getGroupInfo(uid, owner.contact.isPvGroup)
            }

            else -> {
                val miscApi = ServiceLocator.createApi(MiscUserApi::class.java)
                miscApi.isPvPhotoLocked(uid)
            }
        }
    }
}
