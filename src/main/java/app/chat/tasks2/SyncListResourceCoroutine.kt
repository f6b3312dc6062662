package app.chat.tasks2

import androidx.lifecycle.I_2
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Resource
import errors.ApiError

/** Runs [ContactSyncCoroutine] and pushes the outcome as a [Resource]. */
suspend fun syncListResource(
    result: I_2<Resource<Boolean>>,
    inverse: Boolean,
    aliases: java.util.ArrayList<*>
) {
    // Only ApiError is caught; any other exception reaches the caller and result is never updated.
    try {
        ServiceLocator.call {
            ContactSyncCoroutine(inverse, aliases)
        }
        result.i(Resource.success(true))
    } catch (e: ApiError) {
        result.i(Resource.error(e.errorRes, e.message, *e.formatArgs))
    }
}
