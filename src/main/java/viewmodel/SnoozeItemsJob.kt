package viewmodel

import androidx.lifecycle.MutableLiveData
import app.chat.tasks2.LoadItemsCoroutine
import app.errors.ApiError
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Resource

/**
 * Admin action on the selected users for [minutes] (0 lifts it): AdminUserApi.changeNameByAdmin through
 * LoadItemsCoroutine case 0. The outcome is posted to [liveData]; only ApiError becomes an error.
 */
class SnoozeItemsJob(
    private val liveData: MutableLiveData<Resource<Any>>,
    private val fromReport: Boolean,
    private val uids: List<String>,
    private val minutes: Int,
) {
    suspend fun run() {
        try {
            ServiceLocator.execute { LoadItemsCoroutine(fromReport, ArrayList(uids), minutes, 0).run() }
            liveData.postValue(Resource.success(true))
        } catch (e: ApiError) {
            liveData.postValue(Resource.error(e.code, e.message, e.args))
        }
    }
}
