/*
 * Runs LoadItemsCoroutine through ServiceLocator for the given contacts, limit and group flag, and
 * then reports true, or the API error, on the LiveData.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import api.ApiError
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Resource
import app.network.ServiceLocator

class ContactSyncTask(
    private val liveData: MutableLiveData<Resource<Boolean>>,
    private val contacts: java.util.ArrayList<Contact>,
    private val limit: Int,
    private val isGroup: Boolean
) {
    suspend fun run() {
        try {
            ServiceLocator.execute(LoadItemsCoroutine(isGroup, contacts, limit))
            // Setting value directly requires the main thread. Only ApiError is caught, so any
            // other exception propagates to the caller.
            liveData.value = Resource.success(true)
        } catch (e: ApiError) {
            liveData.value = Resource.error(e.code, e.message, *e.args)
        }
    }
}
