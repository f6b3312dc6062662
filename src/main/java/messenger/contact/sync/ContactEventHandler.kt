/*
 * Routes values collected from several flows to screen and view-model updates, choosing the branch
 * by the integer kind given at construction and casting target to the receiver that branch
 * expects. Each kind expects one value type and one target type, so a mismatch fails with a
 * ClassCastException on the first emit. Kinds 2 and 3 refresh the contact lists of the main and
 * request screens. Kind 5 and every unlisted kind apply ContactRequestEvent values to a view
 * model. Kinds 0, 1 and 4 store, unwrap or capture a single value, and handleRequest holds the
 * kind 5 handling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package messenger.contact.sync

import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.messages.MessageAddedEvent
import androidx.viewbinding.ViewBindings
import Y.G_2
import Y.H_2
import Y.c_2
import Y.j_2
import Y.k_2
import com.jalriren.chat.dating.messenger.model.entity.ContactList
import com.jalriren.chat.dating.messenger.view.MainActivity
import com.jalriren.chat.dating.messenger.view.viewModel
import com.jalriren.chat.dating.messenger.view.RequestActivity
import com.jalriren.chat.dating.messenger.view.component.bublelayout.BubbleLayout
import app.chat.messages.ContactBlockedEvent
import events.ContactIgnoredAction
import app.chat.messages.ContactMessageAction
import events.ContactRemovedAction
import app.chat.messages.ContactRequestEvent
import events.ContactSyncAction
import app.chat.messages.ContactTypingAction
import events.ContactUnblockedAction
import app.chat.messages.ContactUpdateAction
import app.chat.messages.ContactUpdate2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import listener.GuideClickListener
import app.contacts.store.ContactRepository
import app.chat.ui.MainActionTask
import app.chat.ui.RequestActionTask
import app.util2.PrefsHolder
import app.chat.tasks2.ContactViewModel
import app.chat.tasks2.ContactListViewModel

// Flow collector whose behaviour is selected by [kind]; [target] is the object it works on.
class ContactEventHandler(
    val kind: Int,
    val target: Any?
) : FlowCollector<Any?> {

    /**
     * Returns normally after handling, except that kind 1 can rethrow a carried exception and kind
     * 4 always throws to end collection.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only the latest event is kept, because each emit overwrites latestEvent.
                val event = value as MessageAddedEvent
                (target as ContactNotifier).latestEvent.set(event)
                return
            }
            5 -> {
                val event = value as ContactRequestEvent
                handleRequest(event)
            }
            1 -> {
                // The branches show that k_2 and j_2 carry a throwable in a, which is rethrown,
                // while c_2's a is forwarded to target; reaching H_2 raises IllegalStateException
                // through error().
                val item = when (val result = value as G_2) {
                    is k_2 -> throw result.a
                    is j_2 -> throw result.a
                    is c_2 -> result.a
                    is H_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                (target as FlowCollector<Any?>).emit(item)
            }
            2 -> {
                val event = value as ContactList
                val activity = target as MainActivity
                // The view model's moved-to-first flag is cleared so the same list is not treated
                // as moved again, and the adapter callback is set only when the list is already
                // scrolled to its top item.
                if (event.isMovedToFirst) {
                    activity.getViewModel().contactList.isMovedToFirst = false
                    val lm = activity.binding.recyclerView.layoutManager as LinearLayoutManager
                    if (lm.findFirstVisibleItemPosition() == 0) {
                        activity.contactAdapter.listener2 = MainActionTask(activity, 0)
                    }
                }
                // checkItems runs for every list, whether or not it was moved.
                activity.contactAdapter.checkItems(event)
                val vm = activity.viewModel
                // The guide is added only while showPvLockGuide is set, a current user exists, the
                // gender value is 2, the list has at least four entries and no guide view is
                // attached yet; with no current user nothing changes.
                if (vm.showPvLockGuide) {
                    val user = vm.currentUser()
                    if (user != null) {
                        if (user.gender.toInt() == 2) {
                            if (vm.contactList.size >= 4) {
                                if (activity.guideLayout == null) {
                                    val view = activity.layoutInflater.inflate(2131558574, null, false)
                                    val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362000)
                                    // findChildViewById returns null when the id is absent, so the
                                    // inflated layout is rejected at once with the resource name
                                    // in the message.
                                    if (titleView == null) {
                                        val resourceName = view.resources.getResourceName(2131362000)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    }
                                    val bubbleLayout = view as BubbleLayout
                                    activity.guideLayout = bubbleLayout
                                    bubbleLayout.setOnClickListener(GuideClickListener(3))
                                    titleView.setText(2131952141)
                                    val binding = activity.binding
                                    // -2 is WRAP_CONTENT for both sides, and the bubble is
                                    // anchored below the fab and aligned to its end edge.
                                    val layoutParams = ConstraintLayout.LayoutParams(-2, -2)
                                    layoutParams.topToBottom = binding.fab.getId()
                                    layoutParams.endToEnd = binding.fab.getId()
                                    val metrics = activity.getResources().getDisplayMetrics()
                                    // With density 2.0 the end margin is -28 px, pushing the
                                    // bubble 28 px past the fab's end, and the top margin becomes
                                    // (-28 / 2) * -1 = 14 px.
                                    layoutParams.setMarginEnd((metrics.density * -14.0f).toInt())
                                    layoutParams.topMargin = (layoutParams.getMarginEnd() / 2) * -1
                                    binding.constraintLayout.addView(activity.guideLayout, layoutParams)
                                    activity.guideLayout?.startAnimation(
                                        AnimationUtils.loadAnimation(activity, 2130772030)
                                    )
                                }
                            }
                        } else {
                            // Any gender other than 2 turns the guide off: the flag is cleared in
                            // memory and written to preferences so later launches start with it
                            // off.
                            vm.showPvLockGuide = false
                            PrefsHolder.prefs.edit().putBoolean("showPvLockGuid", false).apply()
                        }
                    }
                }
            }
            3 -> {
                val event = value as ContactList
                val activity = target as RequestActivity
                if (event.isMovedToFirst) {
                    activity.getViewModel().contactList.isMovedToFirst = false
                    // binding.z is cast to RecyclerView to reach its layout manager, and the same
                    // top-of-list check as kind 2 decides whether the callback is installed.
                    val lm = (activity.binding.z as RecyclerView).layoutManager as LinearLayoutManager
                    if (lm.findFirstVisibleItemPosition() == 0) {
                        activity.adapter.listener2 = RequestActionTask(activity, 0) as () -> Unit
                    }
                }
                activity.adapter.checkItems(event)
                // Every list update also ends the pull-to-refresh spinner.
                val binding = activity.binding
                (binding.a as SwipeRefreshLayout).setRefreshing(false)
                // Visible only with no toolbar and when the list is not a single item whose
                // itemType is below -1; for example, one item with itemType -2 gives INVISIBLE,
                // and two items give VISIBLE.
                val showEmpty = activity.toolbar == null && (event.size != 1 || event.get(0).itemType >= -1)
                binding.y.setVisibility(if (showEmpty) View.VISIBLE else View.INVISIBLE)
            }
            4 -> {
                // Keeps the value and stops the flow.
                (target as Ref.ObjectRef<Any?>).element = value
                // The value is stored before the throw, and the exception carries this collector
                // as its owner so the enclosing flow operator can recognise its own abort.
                throw AbortFlowException(this)
            }
            else -> {
                // Private-request events for the request list.
                val event = value as ContactRequestEvent
                val viewModel = target as ContactListViewModel
                // A forced event reloads everything first and is still handled by type below, so a
                // forced removal, block, unblock or sync reloads twice.
                if (event.isForced) {
                    ContactViewModel.reloadAll(viewModel)
                }
                val contact = event.contact
                // Only contacts flagged isPvRequest are handled here, while handleRequest handles
                // the unflagged ones.
                if (contact.isPvRequest) {
                    when (event) {
                        is ContactUpdateAction -> viewModel.addContact(contact)
                        is ContactMessageAction -> viewModel.updateContactList(contact)
                        is ContactTypingAction -> viewModel.updateContact(contact)
                        is ContactRemovedAction,
                        is ContactBlockedEvent,
                        is ContactUnblockedAction,
                        is ContactSyncAction -> ContactViewModel.reloadAll(viewModel)
                        is ContactIgnoredAction -> Unit
                    }
                }
            }
        }
    }

    /**
     * Applies one request event to the ContactViewModel in target. relatedContact, when present,
     * is refreshed first for every event, flagged or not. The per-type handling runs only for
     * contacts without isPvRequest.
     */
    suspend fun handleRequest(event: ContactRequestEvent) {
        val relatedContact = event.relatedContact
        if (relatedContact != null) {
            (target as ContactViewModel).updateContactList(relatedContact)
        }
        if (!event.contact.isPvRequest) {
            val contact = event.contact
            when (event) {
                is ContactUpdateAction -> {
                    // A non-forced update adds the contact, while a forced one skips it and
                    // refreshes the first pinned contact's preview instead.
                    if (!event.isForced) {
                        (target as ContactViewModel).addContact(contact)
                    } else {
                        val viewModel = target as ContactViewModel
                        val groupContact = ContactRepository.findFirstPinned()
                        // With no pinned contact, the forced update does nothing more, not even a
                        // reload.
                        if (groupContact != null) {
                            val lastContact = ContactRepository.findLatestMessage()
                            if (lastContact != null) {
                                groupContact.setMessage(lastContact.message())
                            } else {
                                // With no latest message, the preview is cleared to empty text
                                // with type 0 before saving.
                                groupContact.message = ""
                                groupContact.messageType = 0
                            }
                            // The save comes before reloadAll so that the reload reads the updated
                            // row.
                            ContactRepository.save(groupContact)
                            viewModel.reloadAll()
                        }
                    }
                }
                is ContactMessageAction -> (target as ContactViewModel).updateContactList(contact)
                is ContactTypingAction -> (target as ContactViewModel).updateContact(contact)
                is ContactRemovedAction,
                is ContactBlockedEvent,
                is ContactUnblockedAction,
                is ContactSyncAction -> (target as ContactViewModel).reloadAll()
                is ContactIgnoredAction -> Unit
                // A stored row changed (count read, muted, delivery...): the row shows the stored contact.
                is ContactUpdate2 -> ContactRepository.findByUid(contact.uid)?.let { (target as ContactViewModel).updateContactList(it) }
            }
        }
    }
}
