/*
 * Serves as one LiveData observer for three screens, chosen by kind: 0 handles a block or unblock
 * result in BlockUsersActivity, 1 shows or hides admin menu items in ProfileActivity, and any
 * other value handles a product request in ProductListFragment. Each branch casts owner, payload
 * and the emitted value to the types it expects, so a kind paired with the wrong owner or payload
 * throws ClassCastException on the first change.
 */
package app.chat.ui

import android.view.Menu
import androidx.lifecycle.Observer
import app.chat.appearance.ProductListFragment
import app.chat.tasks2.ContactsViewModel
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Product
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.model.entity.UserList
import com.jalriren.chat.dating.messenger.view.BlockUsersActivity
import com.jalriren.chat.dating.messenger.view.ProfileActivity

/**
 * payload is the User, Menu or Product that the selected branch works on.
 */
class ResourceObserver(private val owner: Any,
                       private val kind: Int,
                       private val payload: Any?) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                (o as Resource<*>).let { resource ->
                    (owner as BlockUsersActivity).run {
                        // The user given at construction is the one whose block state changed.
                        val user = payload as User
                        when (resource.status) {
                            Resource.Status.LOADING -> {
                                BaseContactActivity.showProgressDialog(this)
                            }

                            Resource.Status.ERROR -> {
                                navigateAfterError(resource.msgRes, BlockUsersResultAction(this, resource, 1))
                            }

                            Resource.Status.SUCCESS -> {
                                // dialog may be null when no progress dialog was shown, hence the
                                // safe call.
                                dialog?.dismiss()
                                val resultData = resource.data as Boolean?
                                val loadingState = getViewModel().loadingState
                                (loadingState.value as Resource<*>?)?.let {
                                    (it.data as UserList?)?.let {
                                        // A copy is changed rather than the passed user, with
                                        // isChecked set to the inverse of the answer: true gives
                                        // false, and false or null gives true.
                                        val userNew = user.copy()
                                        userNew.isChecked = !(resultData ?: false)
                                        if (it.updateBy_id(userNew)) {
                                            // The list is emitted again only when updateBy_id
                                            // returns true. Setting value directly is allowed
                                            // because LiveData calls onChanged on the main thread.
                                            loadingState.value = Resource.success(it)
                                        }
                                    }
                                }
                                // The data is the blocked state the server answers: exactly true
                                // shows the block message, false or null the unblock message.
                                showToastResource(if (resource.data == true) R.string.block_successful else R.string.unblock_successful)
                            }

                            else -> {}
                        }
                    }
                }
            }

            1 -> {
                (o as OwnerUser).run {
                    (owner as ProfileActivity).run {
                        // Admin items appear only when isAdminTo accepts the contact's rank. Each
                        // item then follows its matching flag on the OwnerUser, and findItem
                        // misses are skipped by the safe call.
                        if (isAdminTo(getViewModel().contact.rank)) {
                            val menu = payload as Menu
                            menu.setGroupVisible(R.id.group_owner, true)
                            menu.findItem(R.id.item_admin_mute_pv)?.isVisible = adminMutePv
                            menu.findItem(R.id.item_admin_fire)?.isVisible = adminFire
                            menu.findItem(R.id.item_admin_gender_correction)?.isVisible = adminGenderCorrection
                            menu.findItem(R.id.item_admin_hide_group)?.isVisible = adminHideGroup
                        } else {
                            val menu = payload as Menu
                            menu.setGroupVisible(R.id.group_owner, false)
                        }
                        // The flag is cleared only when pvScreenshot is true and is otherwise left
                        // as it was.
                        if (pvScreenshot) {
                            window.clearFlags(8192)
                        }
                    }
                }
            }

            else -> {
                (o as Resource<*>).let { resource ->
                    (owner as ProductListFragment).run {
                        val product = payload as Product
                        when (resource.status) {
                            Resource.Status.LOADING -> {
                                // While the request runs, a placeholder Product with id "loading"
                                // and item type -4 goes to the adapter. On success the real
                                // product goes in with id "success" and type 3.
                                val item: Item = Product("loading")
                                item.itemType = -4
                                adapter.checkItems(listOf(item))
                            }

                            Resource.Status.ERROR -> {
                                activity.run {
                                    // The toast appears only when the host activity is a
                                    // BaseContactActivity. Otherwise the error is shown only by
                                    // the reload.
                                    if(this is BaseContactActivity)
                                        showToastResource(R.string.contact_page_error_local_common)
                                }
                                (viewModel.value as ContactsViewModel).loadData()
                                App.isPurchasing = false
                            }

                            Resource.Status.SUCCESS -> {
                                // The payload product is changed in place, so its original id is
                                // overwritten for every other holder of the object.
                                product._id = "success"
                                product.itemType = 3
                                adapter.checkItems(listOf(product))
                                // listener is optional, and onComplete runs only on success.
                                listener?.onComplete()
                                App.isPurchasing = false
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
