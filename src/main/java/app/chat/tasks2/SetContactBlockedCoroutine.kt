/*
 * Blocks or unblocks the selected items in one request while holding the repository mutex, so
 * block operations sharing that repository run one at a time. The Boolean the request returns is
 * written to each selected Contact, each change is announced through the socket handler, and the
 * outcome is posted to liveResult.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import app.chat.messages.ChatSocketHandler
import app.errors.ApiError
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.sync.withLock

class SetContactBlockedCoroutine(
    private val repository: BaseViewModel,
    private val liveResult: MutableLiveData<Resource<Any>>,
    private val selected: List<Item>,
    private val block: Boolean
) {

    suspend operator fun invoke() {
        repository.mutex.withLock {
            val items = selected.map { it.uniqueId }
            try {
                // Method 0 of ContactSyncCoroutine calls MessagingApi.block with these uniqueIds
                // and the block flag.
                var result = ServiceLocator.execute {
                    ContactSyncCoroutine(0, items, block, null)()
                } as Boolean


                // Every selected contact is updated.
                for (item in selected) {
                    // Items that are not Contact are included in the request but left unchanged
                    // locally.
                    if (item is Contact) {
                        // The flag comes from the response, not from block, so if the call returns
                        // false the contacts are marked unblocked even when block was true.
                        item.blocked = result
                        ChatSocketHandler.notifyContactChanged(item)
                    }
                }
                liveResult.postValue(Resource.success(result))
            } catch (err: ApiError) {
                liveResult.postValue(Resource.error(err.code, err.message, err.args))
            }
        }
    }
}
