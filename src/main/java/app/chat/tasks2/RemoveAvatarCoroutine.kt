/*
 * Removes an avatar first on the server through FetchItemCoroutine and then locally. It drops that
 * index from the current user's avatars, stores the user back and posts the new list. invoke lets
 * it be passed where a suspend lambda over a CoroutineScope is expected.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import app.errors.ApiError
import app.network.ServiceLocator
import app.util2.CurrentUserHolder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope

class RemoveAvatarCoroutine(private val liveData: MutableLiveData<Resource<List<String>>>, private val index: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    /** The launched job: [run] in the scope the loader launches it in. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            ServiceLocator.dispatch { FetchItemCoroutine(index).run() }
            // With no current user nothing is posted. An index outside the list makes removeAt
            // throw, and that exception lands in the generic error branch below.
            CurrentUserHolder.get()?.let { user ->
                (user.avatars as MutableList<String>).removeAt(index)
                CurrentUserHolder.set(user)
                liveData.postValue(Resource.success(user.avatars))
            }
        } catch (e: Exception) {
            // An ApiError passes its own message along. Any other exception posts the generic
            // upload error.
            liveData.postValue(if (e is ApiError) Resource.error(e.messageRes, e.message, e.args)
                               else Resource.error(R.string.error_upload, null))
        }
    }
}
