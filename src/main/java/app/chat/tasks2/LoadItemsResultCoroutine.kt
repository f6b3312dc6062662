/*
 * Runs LoadItemsCoroutine case 0, the changeNameByAdmin call, through ServiceLocator.execute. It
 * reports success(true) to result when the call returns.
 */
package app.chat.tasks2

import androidx.lifecycle.I_2
import app.errors.ApiError
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Resource

class LoadItemsResultCoroutine(private val result: I_2<Resource<Boolean>>, private val refresh: Boolean, private val items: ArrayList<Any>, private val offset: Int) {
    suspend fun run() {
        try {
            ServiceLocator.execute { LoadItemsCoroutine(refresh, items as ArrayList<String>, offset, 0).run() }
            result.i(Resource.Companion.success(true))
        } catch (e: ApiError) {
            // Only ApiError is caught here; any other exception propagates to the caller and
            // result gets no value.
            result.i(Resource.Companion.error(e.errorType, e.message, *e.formatArgs))
        }
    }
}
