/*
 * Routes clicks on the chat screen to one of several actions, chosen once by the integer passed at
 * construction rather than by the clicked view. Each branch reads or changes state on the owning
 * ChatActivity: its view model's contact, its binding, its adapter and its dialog field. The
 * overflow branch looks up the stored contact in ObjectBox to choose and tailor a popup menu, then
 * hands item clicks to a separate handler. Other branches scroll the message list, switch between
 * keyboard and emoji panel, open appearance dialogs or profile screens, go back, or start photo
 * sending behind an optional notice dialog.
 */
package app.chat.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.MenuRes
import app.chat.appearance.ColorPickerDialogFragment
import app.chat.appearance.FontSettingsFragment
import app.handlers.MenuItemHandler
import app.media.MediaUtils
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.objectbox.query.QueryBuilder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.view.ChatActivity
import com.jalriren.chat.dating.messenger.view.ProfileActivity
import com.jalriren.chat.dating.messenger.view.ProfileGroupActivity

/** Click handler for the chat screen's views; [caseIndex] selects the action. */
class ChatMenuClickListener(
    private val activity: ChatActivity,
    private val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Index mapping: 0 opens the font dialog, 1 the color dialog, 2 toggles keyboard and emoji
        // panel, 3 jumps to the newest message, 4 shows the overflow menu, 5 opens a profile and 6
        // goes back; any other value, negative ones included, starts photo sending.
        when (caseIndex) {
            4 -> {
                // showMenu
                val thisContact: Contact? =
                    ObjectBoxHolder.store.boxFor(Contact::class.java)
                        .query(Contact_.uid.equal(activity.viewModel.contact.uid, QueryBuilder.StringOrder.CASE_SENSITIVE))
                        .build()
                        .findFirst()
                // The view model's contact may not be saved locally; a null result here means the
                // chat partner is not a stored contact, which drives the menu choice and the
                // defaults below.
                val isContactExist = thisContact != null

                val isGroup = activity.viewModel.contact.isGroup

                // Three-way choice: a stored pv-group contact gets the pvgroup menu, any other
                // stored contact gets the normal chat menu, and an unknown partner gets the
                // not-a-contact menu.
                @MenuRes val menuRes = if (isContactExist) {
                    if (isContactExist && thisContact!!.isPvGroup) {
                        R.menu.menu_popup_chat_pvgroup
                    } else {
                        R.menu.menu_popup_chat
                    }
                } else {
                    R.menu.menu_popup_chat_notcontact
                }
                val popupMenu = MediaUtils.inflatePopupMenu(activity, activity.binding.more, menuRes)
                val menu = popupMenu.menu

                // The block entry is dropped from the inflated menu before any other tailoring.
                menu.removeItem(R.id.menu_block)

                // In group chats every entry but the message-list one is hidden rather than
                // removed, which keeps the index walk over a fixed size valid.
                if (isGroup) {
                    var i = 0
                    val size = menu.size()
                    while (i < size) {
                        val item = menu.getItem(i)
                        if (item.itemId != R.id.menu_messageList) {
                            item.isVisible = false
                        }
                        i++
                    }
                    popupMenu.setOnMenuItemClickListener(MessageListType(activity))
                } else {
                    val mute = menu.findItem(R.id.menu_muteUnMute)
                    // With no stored contact the chat is treated as unmuted, so the mute action is
                    // offered.
                    if (isContactExist && thisContact!!.muted) {
                        if (mute != null) {
                            mute.setIcon(R.drawable.ic_baseline_notifications_24)
                            mute.setTitle(R.string.unmute)
                        }
                    } else {
                        if (mute != null) {
                            mute.setIcon(R.drawable.ic_baseline_notifications_off_24)
                            mute.setTitle(R.string.mute)
                        }
                    }

                    val block = menu.findItem(R.id.menu_block)
                    block?.setTitle(
                        if (isContactExist && thisContact!!.blocked) R.string.unblock
                        else R.string.block
                    )

                    val audioCall = menu.findItem(R.id.audio_call)
                    // Audio calling is hidden in every chat that is not a group.
                    audioCall?.isVisible = false

                    // Falls back to a default OwnerUser when no current user is loaded, and to
                    // rank 1 when the contact is not stored; isAdminTo compares the two to decide
                    // whether the admin group appears.
                    val thisUser = activity.viewModel.currentUser() ?: OwnerUser()
                    val userRank = if (isContactExist) thisContact!!.rank else 1
                    // Inside the admin group each action is shown only if the current user holds
                    // the matching permission flag.
                    if (thisUser.isAdminTo(userRank)) {
                        menu.setGroupVisible(R.id.group_admin, true)
                        val adminMutePv = menu.findItem(R.id.menu_adminMutePv)
                        adminMutePv?.isVisible = thisUser.adminMutePv
                        val adminDelete = menu.findItem(R.id.menu_adminDelete)
                        adminDelete?.isVisible = thisUser.adminFire
                        val adminEdit = menu.findItem(R.id.menu_adminEdit)
                        adminEdit?.isVisible = thisUser.adminGenderCorrection
                        val adminHide = menu.findItem(R.id.menu_adminHide)
                        adminHide?.isVisible = thisUser.adminHideGroup
                    } else {
                        menu.setGroupVisible(R.id.group_admin, false)
                    }
                    // The stored contact, possibly null, is passed on so the handler acts on the
                    // same record the menu was built from.
                    popupMenu.setOnMenuItemClickListener(MenuItemHandler(
                        activity,
                        13,
                        thisContact
                    ))
                }
                popupMenu.show()
            }

            3 -> {
                // scroll to the last message
                activity.binding.recyclerView.removeOnScrollListener(activity.messagesScrollListener)
                // Swaps the activity's regular scroll listener for one built with mode 1 before
                // scrolling, so that listener observes the smooth scroll.
                val listener = ChatScrollListener(activity, 1)
                activity.binding.recyclerView.addOnScrollListener(listener)
                val itemCount = activity.messageAdapter.itemCount
                // Targets the last adapter position; with 12 items this scrolls to position 11.
                activity.binding.recyclerView.smoothScrollToPosition(itemCount - 1)
                // The unread count, badge and scroll-down button are cleared at once, not when the
                // scroll ends.
                activity.unreadCount = 0
                activity.binding.newMessagesBadge.visibility = View.INVISIBLE
                activity.binding.scrollDownButton.visibility = View.INVISIBLE
            }

            2 -> {
                // toggle between keyboard and emoji popup
                if (activity.binding.emojiPopupLayout.isShowing()) {
                    val ep = activity.binding.emojiPopupLayout
                    // When the emoji panel is showing but the keyboard is closed, the keyboard is
                    // opened and the toggle is skipped; in every other state the panel is toggled.
                    if (!ep.isKeyboardOpen()) {
                        ep.openKeyboard()
                        return
                    }
                }
                activity.binding.emojiPopupLayout.toggle()
            }

            1 -> {
                // color
                var v: View? = activity.currentFocus
                // Hides the soft keyboard of whichever view has focus before the dialog opens;
                // with nothing focused there is no window token, so the step is skipped.
                if (v != null) {
                    val inputManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(v.windowToken, 0)
                }
                ColorPickerDialogFragment().show(activity.supportFragmentManager, null)
            }

            0 -> {
                // font menu
                var v: View? = activity.currentFocus
                if (v != null) {
                    val inputManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(v.windowToken, 0)
                }
                FontSettingsFragment().show(activity.supportFragmentManager, null)
            }

            5 -> {
                // profile
                val intent: Intent
                // One-to-one chats open the user profile with the contact under the extra
                // "contact"; anything else opens the group profile with the contact's group under
                // "group".
                if (activity.viewModel.contact.isUser) {
                    val contact = activity.viewModel.contact
                    intent = Intent(activity, ProfileActivity::class.java)
                    intent.putExtra("contact", contact)
                } else {
                    val group = activity.viewModel.contact.group
                    intent = Intent(activity, ProfileGroupActivity::class.java)
                    intent.putExtra("group", group)
                }
                activity.startActivity(intent)
            }

            6 -> {
                // Goes through the dispatcher so any registered back callbacks run as they would
                // for a system back press.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // sendPhoto, after the safety notice if it is enabled
                val method = ChatActionLambda(activity, 6)
                activity.viewModel
                val sh = PrefsHolder.prefs
                // The notice is shown unless the preference has been stored as false; a missing
                // key counts as true.
                if (sh.getBoolean("showSafePhotoMessage", true)) {
                    // Any dialog the activity already holds is dismissed and replaced by this one
                    // in activity.dialog, so at most one is tracked.
                    activity.dialog?.dismiss()
                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    builder.setTitle(R.string.preview)
                    // The notice text embeds the current user's name, or "..." when no user is
                    // loaded.
                    val msgStr: String =
                        activity.getString(
                            R.string.send_photo_privacy,
                            activity.viewModel.currentUser()?.name ?: "..."
                        )
                    builder.setMessage(msgStr)
                    // Only the positive button runs the deferred send action; cancel just closes
                    // the dialog.
                    activity.dialog = builder
                        .setPositiveButton(
                            R.string.preview,
                            ChatDialogClickListener(method, activity, 1)
                        )
                        .setNegativeButton(R.string.cancel, null as DialogInterface.OnClickListener?)
                        .show()
                } else {
                    // With the notice turned off the same action runs immediately.
                    method()
                }
            }
        }
    }
}
