/*
 * Wraps the admin sendMessage call in ServiceLocator.call and reports the outcome to [result] as a
 * Resource: either success(true) or an error built from the ApiError.
 */
package app.chat.tasks2

import androidx.lifecycle.I_2
import app.network.AdminUserApi
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Resource
import errors.ApiError

/** Call the admin user API and relay success/error onto a [Resource] live-data. */
suspend fun sendMessageResource(
    result: I_2<Resource<Boolean>>,
    enabled: Boolean,
    entityId: java.util.ArrayList<*>,
    entityType: Int,
    payload: Message
) {
    // Only ApiError is caught, so any other exception from the call propagates to the caller.
    try {
        ServiceLocator.call {
            val json = H6.l_2().f(payload)
            ServiceLocator.createService(AdminUserApi::class.java).sendMessage(enabled, entityId, entityType, json)
        }
        result.i(Resource.success(true))
    } catch (e: ApiError) {
        result.i(Resource.error(e.errorRes, e.message, *e.formatArgs))
    }
}
