/*
 * Sends the run flag with the given uids and type to the server. It reports true on success, or an
 * ApiError's code, message and spread arguments, on the supplied LiveData; other exceptions
 * propagate to the caller.
 */
package app.chat.tasks2

import com.jalriren.chat.dating.messenger.model.entity.Resource
import app.network.ServiceLocator
import app.network.errors.ApiError
import androidx.lifecycle.MutableLiveData

class RunFlagSuspend(
    private val liveData: MutableLiveData<Resource>,
    private val run: Boolean,
    private val uids: ArrayList<*>,
    private val type: Int
) {
    suspend operator fun invoke() {
        try {
            ServiceLocator.request { ServiceLocator.runEnabled(run, uids, type) }
            liveData.value = Resource.success(true)
        } catch (e: ApiError) {
            liveData.value = Resource.error(e.code, e.message, *e.args)
        }
    }
}
