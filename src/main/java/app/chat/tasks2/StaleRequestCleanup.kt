/*
 * Removes contact entries whose last message is older than an age stored in the user's
 * preferences, all under the view model's session lock. The expired entries are pulled out of the
 * live item list in place. Their notifications are cancelled, and their messages, message counts
 * and Contact rows are deleted. The first pinned contact then has its unread count reduced, or is
 * cleared when no contacts remain. The pruned list is finally published. Any exception is printed,
 * and the finally block always unlocks, including after the early returns.
 */
package app.chat.tasks2

import android.app.NotificationManager
import android.content.Context
import android.preference.PreferenceManager
import app.util2.AppContextHolder
import app.util2.ObjectBoxHolder
import app.contacts.store.ContactRepository
import app.chat.messages.ChatSocketHandler
import app.chat.messages.ContactMessageAction
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.ContactList
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.MessageCount
import com.jalriren.chat.dating.messenger.model.entity.MessageCount_
import com.jalriren.chat.dating.messenger.model.entity.Message_

class StaleRequestCleanup(private val viewModel: ContactListViewModel) {

    suspend fun run() {
        val session = viewModel.requestSession
        session.lock()
        try {
            val items = viewModel.items
            val repository = viewModel.repository

            // A single entry with itemType below -1, such as the -5 placeholder added further
            // down, is emitted unchanged so the empty state is never pruned.
            if (items.size == 1 && items[0].itemType < -1) {
                repository.emit(items)
                return
            }

            // Auto-delete stale contact requests past user preference
            val context = AppContextHolder.get()
            // The age is stored as a string, with a string resource as its default, so it is
            // parsed with toLong, and a non-numeric value throws into the catch block below.
            val rawTimeMs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0)
                .getString("pref_auto_delete_requests", context.getString(2131951779))
            // For example, a value of "3600000" with the current time at 10000000 gives a
            // cutoffTime of 6400000.
            val cutoffMs = (rawTimeMs ?: "21600000").toLong()
            val cutoffTime = System.currentTimeMillis() - cutoffMs

            val toDelete = ArrayList<Contact>()

            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val c = iterator.next()
                // The comparison is strict, so a contact whose messageTime equals the cutoff is
                // kept.
                if (c.messageTime < cutoffTime) {
                    toDelete.add(c)
                    // Removing through the iterator shrinks items itself, so the lists emitted
                    // later already lack the expired entries.
                    iterator.remove()
                }
            }

            if (toDelete.isEmpty()) {
                repository.emit(items)
                return
            }

            val uids = mutableListOf<String>()
            var totalNotifCount = 0

            for (contact in toDelete) {
                // The unread counts of the removed contacts are summed so they can be taken off
                // the pinned contact below.
                totalNotifCount += contact.notifCount
                val notificationManager = AppContextHolder.get()
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The notification id is the contact's id narrowed to Int.
                notificationManager.cancel(contact.id.toInt())
                uids.add(contact.uid)
            }

            val expired = uids.toTypedArray()
            val me = viewModel.currentUser()!!.uid

            // Clear messages for these contacts
            val mBox = ObjectBoxHolder.store.boxFor(Message::class.java)
            // This deletes messages addressed to an expired uid, or sent by an expired uid to the
            // current user.
            mBox.query(
                Message_.receiverUid.oneOf(expired)
                    .or(
                        Message_.receiverUid.equal(me)
                            .and(Message_.senderUid.oneOf(expired))
                    )
            ).build().remove()

            // Clear notification counts
            val mcBox = ObjectBoxHolder.store.boxFor(MessageCount::class.java)
            mcBox.query(
                MessageCount_.contactUid.oneOf(expired)
            ).build().remove()

            // Delete contacts
            ContactRepository.deleteAll(toDelete)

            // Reduce the remaining unread count, or show the empty state when no contacts are left
            if (totalNotifCount > 0 || items.isEmpty()) {
                val announce = ContactRepository.findFirstPinned()

                if (announce != null) {
                    if (items.isEmpty()) {
                        // With nothing left, the pinned contact's preview is reset, and a
                        // placeholder with itemType -5 is appended so the early-return check at
                        // the top matches on the next run.
                        announce.notifCount = 0
                        announce.message = ""
                        announce.messageType = 0
                        announce.messageFont = 0
                        val empty = Contact()
                        empty.itemType = -5
                        empty.imageRes = R.drawable.empty_contacts
                        empty.titleRes = R.string.no_contacts
                        empty.detailsRes = R.string.zero_state_start_messaging
                        items.add(empty)
                    } else {
                        // The count is clamped at zero, so 5 unread minus a total of 7 gives 0,
                        // not -2.
                        announce.notifCount = Math.max(announce.notifCount - totalNotifCount, 0)
                    }
                    ContactRepository.save(announce)

                    ChatSocketHandler.contactChannel.emit(
                        ContactMessageAction(announce, false)
                    )
                }
            }

            // The display list wraps the same pruned items that are emitted next.
            viewModel.displayList = ContactList(items)
            repository.emit(items)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            session.unlock()
        }
    }
}
