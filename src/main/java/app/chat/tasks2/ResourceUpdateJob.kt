/*
 * Runs LoadItemsCoroutine through ServiceLocator, then gives liveData Resource.success(true), or,
 * when an ApiError is thrown, an error resource built from its message resource, message and args.
 */
package app.chat.tasks2

import androidx.lifecycle.I_2
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Resource
import errors.ApiError

class ResourceUpdateJob(
    private val liveData: I_2<Resource<Boolean>>,
    private val forceReload: Boolean,
    private val items: ArrayList<Any>,
    private val page: Int,
) {
    suspend fun invoke() {
        try {
            ServiceLocator.execute(LoadItemsCoroutine(forceReload, items, page))
            val res = Resource.success(true)
            liveData.i(res)
        } catch (e: ApiError) {
            // Only ApiError is caught here; any other exception propagates to the caller, and
            // liveData receives nothing.
            val res = Resource.error(e.messageRes, e.message, *e.args)
            liveData.i(res)
        }
    }
}
