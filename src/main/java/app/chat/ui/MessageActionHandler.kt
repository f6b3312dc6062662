/*
 * Turns a message's context-menu choice into an action on the chat screen. It can be called
 * directly as a function or through the ReplyListener callback, which forwards to the same code.
 * Most branches pass the message's sender (as a one-element list), the peer flag and a numeric
 * amount to one of the activity's bulk helpers: mute, snooze, history clearing, reminders, timers
 * or auto-delete. The reply and edit branches instead set replyMessage or editingMessage in the
 * view model and clear the other one, so at most one of them is active. Menu ids not listed here
 * do nothing.
 */
package app.chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.FrameLayout

import databinding.CheckBoxDialogBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.ReportMessage
import com.jalriren.chat.dating.messenger.view.ChatActivity

class MessageActionHandler(
    private val activity: ChatActivity,
) : (Message, Int, Boolean) -> Unit, ui.ReplyListener {

    /**
     * The third argument arrives as fromSelection and is passed on unchanged as fromCurrentPeer.
     */
    override fun onMenuAction(message: Message, itemId: Int, fromSelection: Boolean) = invoke(message, itemId, fromSelection)

    /**
     * Each branch reads the activity's viewModel at the moment of the tap, so it acts on whatever
     * that view model holds at that time.
     */
    override fun invoke(selectedItem: Message, itemId: Int, fromCurrentPeer: Boolean) {
        when (itemId) {

            // Shows a confirmation dialog and hands it DeleteMessagesAction for the selected
            // message as its action.
            R.id.mp_edit -> {
                val viewModel = activity.viewModel
                val items = listOf(selectedItem)
                // The list holds only the selected message, so the single-message prompt is used:
                // it embeds the message's text, or a fixed string when the type is 20.
                val text = if (items.size == 1) {
                    activity.getString(
                        2131952152,
                        // type 20 messages have no text of their own
                        if (items[0].type.toInt() == 20) activity.getString(2131951795) else items[0].text
                    )
                } else {
                    activity.getString(2131952149, items.size)
                }
                BaseContactActivity.showConfirmDialog(
                    activity,
                    2131952242,
                    text,
                    DeleteMessagesAction(viewModel, items, activity)
                )
            }

            R.id.mp_copy -> {
                val clipboard: ClipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The sender's name becomes the clip label, and only the message text is copied.
                clipboard.setPrimaryClip(ClipData.newPlainText(selectedItem.senderName, selectedItem.text))
            }

            R.id.menu_reply -> {
                // Editing is cleared before the reply preview is shown, and replyMessage is set
                // after it, so the input never holds both states at once.
                activity.viewModel.editingMessage = null
                activity.showReply(selectedItem, QuotedMessageCallback(activity, 9))

                activity.viewModel.replyMessage = selectedItem
            }

            // Puts the message into the input for editing. The cursor moves to the end of the
            // text, any pending reply is dropped, and a preview labelled with the draft title is
            // shown before editingMessage is set.
            R.id.mp_text -> {
                activity.binding.messageInput.setText(selectedItem.text)
                activity.binding.messageInput.setSelection(selectedItem.text.length)

                activity.viewModel.replyMessage = null
                activity.showReply(
                    selectedItem.copy().apply { senderName = activity.getString(R.string.title_draft) },
                    QuotedMessageCallback(activity, 1)
                )

                activity.viewModel.editingMessage = selectedItem
            }

            // Mute amounts are 60 for the 1h item, 3 * 60 = 180 for 3h, 5 * 60 = 300 for 5h, and 0
            // for forever.
            R.id.menu_mute_1h -> {
                activity.muteItems(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    60
                )
            }

            // Any open dialog is dismissed first. Groups get a plain confirmation handled by
            // GroupDialogClickListener. Private chats also get a checkbox, checked by default and
            // labelled with the contact's name, and its binding is given to
            // PrivateDialogClickListener along with the message.
            R.id.menu_clear_history -> {
                activity.dialog?.dismiss()
                val builder = MaterialAlertDialogBuilder(activity, 2132017496)
                builder.setTitle(2131951788)
                // A null listener lets the negative button simply close the dialog.
                builder.setNegativeButton(2131952068, null)
                val listener: DialogInterface.OnClickListener
                // Whether the chat is a group comes from the contact in the activity's view model,
                // not from the selected message.
                if (activity.viewModel.contact.isGroup) {
                    builder.setMessage(activity.getString(2131951667))
                    listener = GroupDialogClickListener(activity, selectedItem)
                } else {
                    val checkBinding = CheckBoxDialogBinding.inflate(activity.layoutInflater)
                    val checkBox = checkBinding.checkBox as MaterialCheckBox
                    checkBox.isChecked = true
                    checkBox.text = activity.getString(2131951656, activity.viewModel.contact.name)
                    activity.dialog?.dismiss()
                    builder.setMessage(activity.getString(2131951666))
                    builder.setView(checkBinding.root as FrameLayout)
                    listener = PrivateDialogClickListener(activity, selectedItem, checkBinding)
                }
                // Both kinds of dialog use the same positive button label; only the listener
                // differs.
                builder.setPositiveButton(2131952250, listener)
                builder.show()
            }

            // Each day-based history branch passes the selected message along with its day count,
            // while history_all passes 0 and no message.
            R.id.history_30days -> {
                activity.clearItemsHistory(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    30,
                    selectedItem
                )
            }

            R.id.history_10days -> {
                activity.clearItemsHistory(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    10,
                    selectedItem
                )
            }

            R.id.history_1day -> {
                activity.clearItemsHistory(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    1,
                    selectedItem
                )
            }

            R.id.history_all -> {
                activity.clearItemsHistory(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    0,
                    null
                )
            }

            R.id.menu_mute_3h -> {
                activity.muteItems(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    3 * 60
                )
            }

            R.id.menu_mute_5h -> {
                activity.muteItems(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    5 * 60
                )
            }

            R.id.menu_mute_forever -> {
                activity.muteItems(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    0
                )
            }

            // Snooze uses the same amounts as mute: 60, 180 and 300, with 0 for forever.
            R.id.menu_snooze_1h -> {
                activity.snoozeItems(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    60
                )
            }

            R.id.menu_snooze_3h -> {
                activity.snoozeItems(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    3 * 60
                )
            }

            R.id.menu_snooze_5h -> {
                activity.snoozeItems(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    5 * 60
                )
            }

            R.id.menu_snooze_forever -> {
                activity.snoozeItems(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    0
                )
            }

            // Reminder amounts are 24 * 60 = 1440 for 1d, then 60, 10 and 1, each sent with the
            // selected message. reminder_forever passes 0 and null.
            R.id.reminder_1d -> {
                activity.setItemsReminder(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    24 * 60,
                    selectedItem
                )
            }

            R.id.reminder_1h -> {
                activity.setItemsReminder(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    60,
                    selectedItem
                )
            }

            R.id.reminder_10m -> {
                activity.setItemsReminder(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    10,
                    selectedItem
                )
            }

            R.id.reminder_1m -> {
                activity.setItemsReminder(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    1,
                    selectedItem
                )
            }
            R.id.reminder_forever -> {
                activity.setItemsReminder(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    0,
                    null)
            }

            // Unlike the other helpers, this one takes no amount, and its message argument is
            // null.
            R.id.ignore_future_messages -> {
                activity.ignoreFutureMessages(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    null
                )
            }

            // Timer amounts are 60, 24 * 60 = 1440, 7 * 24 * 60 = 10080 and 30 * 24 * 60 = 43200,
            // with 0 for forever. No message is passed.
            R.id.timer_1h -> {
                activity.setItemsTimer(activity.viewModel, fromCurrentPeer, listOf(selectedItem.sender), 60)
            }
            R.id.timer_1d -> {
                activity.setItemsTimer(activity.viewModel, fromCurrentPeer, listOf(selectedItem.sender), 24 * 60)
            }
            R.id.timer_7d -> {
                activity.setItemsTimer(activity.viewModel, fromCurrentPeer, listOf(selectedItem.sender), 7 * 24 * 60)
            }
            R.id.timer_30d -> {
                activity.setItemsTimer(activity.viewModel, fromCurrentPeer, listOf(selectedItem.sender), 30 * 24 * 60)
            }
            R.id.timer_forever -> {
                activity.setItemsTimer(activity.viewModel, fromCurrentPeer, listOf(selectedItem.sender), 0)
            }

            // Auto-delete passes 30, 15 or 5 together with the selected message, and 0 with null
            // for the forever item.
            R.id.auto_delete_30s -> {
                activity.setItemsAutoDelete(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    30,
                    selectedItem
                )
            }

            R.id.auto_delete_15m -> {
                activity.setItemsAutoDelete(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    15,
                    selectedItem
                )
            }

            R.id.auto_delete_5m -> {
                activity.setItemsAutoDelete(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    5,
                    selectedItem
                )
            }

            R.id.auto_delete_forever -> {
                activity.setItemsAutoDelete(
                    activity.viewModel,
                    fromCurrentPeer,
                    listOf(selectedItem.sender),
                    0,
                    null
                )
            }

            // The duration items act only when the message is a ReportMessage, and they target its
            // reporterUser rather than the sender. For any other message type the tap does
            // nothing.
            R.id.duration_5m -> {
                if (selectedItem is ReportMessage)
                    activity.setItemsDuration(
                        activity.viewModel,
                        fromCurrentPeer,
                        listOf(selectedItem.reporterUser),
                        5
                    )
            }

            R.id.duration_15m -> {
                if (selectedItem is ReportMessage)
                    activity.setItemsDuration(
                        activity.viewModel,
                        fromCurrentPeer,
                        listOf(selectedItem.reporterUser),
                        15
                    )
            }

            R.id.duration_30m -> {
                if (selectedItem is ReportMessage)
                    activity.setItemsDuration(
                        activity.viewModel,
                        fromCurrentPeer,
                        listOf(selectedItem.reporterUser),
                        30
                    )
            }

            R.id.duration_forever -> {
                if (selectedItem is ReportMessage)
                    activity.setItemsDuration(
                        activity.viewModel,
                        fromCurrentPeer,
                        listOf(selectedItem.reporterUser),
                        0
                    )
            }
        }
    }
}
