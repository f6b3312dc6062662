package viewmodel

import androidx.lifecycle.MutableLiveData
import app.errors.ApiError
import app.network.AdminUserApi
import app.network.ServiceLocator
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Resource

/**
 * Admin action on the selected users for [minutes] (0 lifts it): AdminUserApi.hideGroup, with the
 * reported [message] sent along as JSON ("null" when there is none). The outcome is posted to
 * [liveData]; only ApiError becomes an error.
 */
class ClearHistoryJob(
    private val liveData: MutableLiveData<Resource<Any>>,
    private val fromReport: Boolean,
    private val uids: List<String>,
    private val minutes: Int,
    private val message: Message?,
) {
    suspend fun run() {
        try {
            val messageJson = Gson().toJson(message)
            ServiceLocator.execute {
                ServiceLocator.createService(AdminUserApi::class.java).hideGroup(fromReport, ArrayList(uids), minutes, messageJson)
            }
            liveData.postValue(Resource.success(true))
        } catch (e: ApiError) {
            liveData.postValue(Resource.error(e.code, e.message, e.args))
        }
    }
}
