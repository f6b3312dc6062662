/*
 * Bundles many chat-screen actions into one no-argument function object, where index picks the
 * action and the return value depends on it. The return can be a pixel offset, an animation check,
 * a layout transition, a new adapter or Unit for side effects. Several actions reach into the
 * activity's view model and binding. Other classes build instances with fixed indexes as
 * callbacks, for example index 7 as the adapter's reload callback and index 12 for voice typing.
 */
package app.chat.ui

import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.chat.appearance.ProductListFragment as CreditProductsBottomSheet
import app.chat.launcher.ChatLauncher
import app.chat.ui2.ListSize
import app.chat.ui2.OnlineListAdapter
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlinx.coroutines.launch
import permission.PermissionCallback
import permission.PermissionUtils
import request.PermissionRequest

class ChatActionLambda(val activity: ChatActivity, val index: Int) : () -> Any? {

        override fun invoke(): Any? = when (index) {
            // This converts -46dp to pixels, with toInt truncating toward zero. A density of 2.0
            // gives -92, and 2.625 gives -120 (from -120.75).
            0 ->  (activity.resources.displayMetrics.density * -46f).toInt()
            1 ->  activity.run {
                // This restores the composer, drops the message being edited and clears the input
                // box.
                setComposerState(true)
                viewModel.editingMessage = null
                binding.messageInput.setText("")
            }
            2 ->  try {
                // The result is true only when all three system animation scales are non-zero, and
                // && stops reading once one is 0. A read failure, such as a missing setting
                // throwing SettingNotFoundException, yields false.
                Settings.Global.getFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE) != 0f &&
                        Settings.Global.getFloat(activity.contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE) != 0f &&
                        Settings.Global.getFloat(activity.contentResolver, Settings.Global.WINDOW_ANIMATION_SCALE) != 0f
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            3 ->  activity.binding.root.layoutTransition
            4 ->  {
                CreditProductsBottomSheet().apply {
                    arguments = Bundle().apply {
                        putLong("rechargeTime", 0)
                        putBoolean("empty", false)
                    }
                    // Inside apply, a bare activity would resolve to the Fragment's own activity
                    // property, so this@ChatActionLambda is needed to reach the ChatActivity.
                    show(this@ChatActionLambda.activity.supportFragmentManager, "CreditProductsBottomSheet")
                }
                Unit
            }
            5 ->  activity.run {
                // Video is allowed in one-to-one chats when pvVideo is set, and in groups when
                // groupVideo is set. A null currentUser, or a contact that is neither a user nor a
                // group, disables it.
                val canSendVideo = if (viewModel.contact.isUser && viewModel.currentUser?.pvVideo == true) {
                    true
                } else if (viewModel.contact.isGroup) {
                    viewModel.currentUser?.groupVideo == true
                } else false
                
                ChatLauncher.showMediaPicker(activity,
                        true,
                        isVideo = canSendVideo,
                        targetUid = if (viewModel.contact.isUser) viewModel.contact.uid else null)
            }
            6 ->  {
                val callback = PermissionCallback(0, activity)
                val request = PermissionRequest(callback)
                val permissions = PermissionUtils.mediaPermissions()
                request.permissions = permissions.copyOf()
                request.explainReason = true
                request.setExplanation(
                        R.string.permission_cancel_message,
                        R.drawable.ic_av_video,
                        R.drawable.ic_av_mic
                )
                request.setSettingsMessage(R.string.gallery_access)
                // The denied, permanently denied and granted outcomes map to ChatActivityAction
                // modes 13, 14 and 15.
                request.onDenied = ChatActivityAction(activity, 13)
                request.onPermanentlyDenied = ChatActivityAction(activity, 14)
                request.request(ChatActivityAction(activity, 15))
                Unit
            }
            7 ->  activity.viewModel.loadMessages(false)
            8 ->  OnlineListAdapter(
                    activity,
                    ListSize.SMALL,
                    0f,
                    ChatActionLambda(activity, 7)
            )
            9 ->  activity.run {
                setComposerState(true)
                viewModel.replyMessage = null
            }
            10 ->  {
                val viewModel = activity.viewModel
                // loading is cleared before the refresh starts. Launching in viewModelScope ties
                // refreshContact to the view model's lifetime.
                viewModel.messagesFlow.loading = false
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.refreshContact()
                }
                Unit
            }
            11 ->  activity.run {
                setComposerState(true)
                viewModel.replyMessage = null
            }
            else ->  activity.viewModel.markRead(2)
        }
    }
