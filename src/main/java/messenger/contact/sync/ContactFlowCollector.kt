/*
 * Collects holder.system into holder.latestEvent, keeping only the newest event.
 */
package messenger.contact.sync

import kotlinx.coroutines.CoroutineScope

class ContactFlowCollector(private val holder: ContactNotifier) {
    suspend operator fun invoke(scope: CoroutineScope) {
        holder.system.collect(ContactEventHandler(0, holder))
    }
}
