/*
 * Fetches the group profile through ServiceLocator.dispatch and posts it into
 * GroupViewModel.mutableState. The view model's scope lock is held throughout and released in
 * finally, even on failure. An empty member list gets one add-member row. An ApiError posts an
 * error carrying a blank group with a single itemType -2 row, so the posted list always has at
 * least one row.
 */
package app.chat.tasks2

import app.errors.ApiError
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Group
import com.jalriren.chat.dating.messenger.model.entity.GroupProfile
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.model.entity.UserList

class GroupProfileLoader(private val viewModel: GroupViewModel) {

    suspend fun run() {
        val scope = viewModel.scope
        scope.lock()
        try {
            val groupProfile = ServiceLocator.dispatch { dispatchGetGroupProfile(viewModel) } as GroupProfile
            // The cast needs a mutable list because the placeholder is added to the same list held
            // by groupProfile.
            val users = groupProfile.members as MutableList<User>
            if (users.isEmpty()) {
                // Placeholder row shown when the group has no members yet
                val placeholder = User("-5").apply {
                    itemType = -5
                    imageRes = R.drawable.ic_menu_add_member
                    titleRes = R.string.action_add
                    detailsRes = R.string.action_add_members_desc
                }
                users.add(placeholder)
            }
            // postValue is used because it may be called from any thread, unlike setting value
            // directly.
            viewModel.mutableState.postValue(Resource.success(groupProfile))
        } catch (e: ApiError) {
            val groupProfile = GroupProfile(Group(), UserList().apply {
                add(User("-2").apply { itemType = -2 })
            })
            viewModel.mutableState.postValue(Resource.error(
                res = e.messageRes,
                msg = e.message,
                data = groupProfile
            ))
        } finally {
            with(scope) { unlock() }
        }
    }
}
