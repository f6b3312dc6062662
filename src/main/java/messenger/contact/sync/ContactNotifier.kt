package messenger.contact.sync

import app.chat.messages.MessageAddedEvent
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the newest event of [system]; ContactFlowCollector collects the flow into [latestEvent]
 * (ContactEventHandler kind 0), so a reader always sees only the last one.
 */
class ContactNotifier(val system: Flow<Any?>) {
    val latestEvent = AtomicReference<MessageAddedEvent?>(null)
}
