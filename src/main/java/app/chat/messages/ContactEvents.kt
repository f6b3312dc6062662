package app.chat.messages

import com.jalriren.chat.dating.messenger.model.entity.Contact

/**
 * A contact row was added or moved to the top of the list (the second argument, as ReportSendJob passes it for the
 * "Reports" row); a forced update only reloads (no add).
 */
open class ContactUpdateAction(contact: Contact, isMovedToFirst: Boolean = false, isForced: Boolean = false) :
    ContactRequestEvent(contact, isForced = isForced, isMovedToFirst = isMovedToFirst)

/** [contact] is typing (its typingName is set). */
class ContactTypingAction(contact: Contact) : ContactRequestEvent(contact)

/** The muted flag of [contact] changed. */
class ContactMuteEvent(contact: Contact) : ContactRequestEvent(contact)

/** The status of [contact] changed; an open chat reloads it. */
class ContactStatusEvent(contact: Contact) : ContactRequestEvent(contact)

/** The presence of [contact] changed; an open chat reloads it. */
class ContactPresenceEvent(contact: Contact) : ContactRequestEvent(contact)

/** The details of [contact] changed; an open chat shows them again. */
class ContactInfoEvent(contact: Contact) : ContactRequestEvent(contact)

/** Any other change of [contact]; an open chat ignores it. */
class ContactOtherEvent(contact: Contact) : ContactRequestEvent(contact)
