/*
 * Runs a ContactSyncCoroutine over [aliases] inside ServiceLocator.call, then posts success(true)
 * or an ApiError-based error Resource to [result].
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Resource
import app.errors.ApiError

/** Runs [ContactSyncCoroutine] and pushes the outcome as a [Resource]. */
suspend fun syncListResource(
    result: MutableLiveData<Resource<Boolean>>,
    inverse: Boolean,
    aliases: java.util.ArrayList<*>
) {
    try {
        ServiceLocator.call {
            // The ArrayList is cast to List<String>, and the coroutine is built and invoked in one
            // step.
            ContactSyncCoroutine(1, aliases as List<String>, inverse, null)()
        }
        result.postValue(Resource.success(true))
    } catch (e: ApiError) {
        result.postValue(Resource.error(e.errorRes, e.message, e.formatArgs))
    }
}
