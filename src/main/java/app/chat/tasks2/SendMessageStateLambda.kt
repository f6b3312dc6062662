/*
 * Same flow as SendMessageRetryLambda, except that SendMessageRequestCoroutine gets 1 as its last
 * argument; an ApiError becomes an error Resource and completion becomes success(true).
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Resource
import errors.ApiError

class SendMessageStateLambda(
    private val liveData: MutableLiveData<Resource<Boolean>>,
    private val isRetry: Boolean,
    private val contacts: ArrayList<Contact>,
    private val type: Int,
    private val message: Message
) {
    suspend operator fun invoke() {
        try {
            ServiceLocator.execute(SendMessageRequestCoroutine(isRetry, contacts, type, message, 1))
        } catch (ex: ApiError) {
            liveData.setValue(Resource.error(ex.errorCode, ex.message, *ex.formatArgs))
            // Returning here keeps the success value below from overwriting the error just posted.
            return
        }

        liveData.setValue(Resource.success(true))
    }

}
