package app.chat.messages

import android.app.NotificationManager
import android.content.Context
import app.util2.AppContextHolder
import app.util2.ContactSync
import app.util2.MessageDao
import app.util2.ObjectBoxHolder
import com.jalriren.chat.dating.messenger.App
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Contact_
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Message_
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.contacts.store.ContactRepository
import java.util.UUID

/**
 * Chat socket client. Registers the socket listeners and keeps the local
 * message/contact store in step with what is sent and received.
 */
object ChatSocketHandler {

    var socket: io.socket.client.Socket? = null

    /**
     * With no replay, values emitted while nothing collects are lost; emit suspends only when 64
     * values wait for a slow collector.
     */
    val pvSendChannel = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val messageChannel = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val contactChannel = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /**
     * Evaluated once on the first isEnabled call, then cached for the life of the object.
     */
    private val enabled: Boolean by lazy(NotificationsBlocked)

    fun isEnabled(): Boolean = enabled

    /** Registers the event listeners on the current socket. */
    fun registerListeners() {
        val s = socket ?: return
        s.on("connect", SocketEventListener(0))
        s.on("disconnect", SocketEventListener(1))
        s.on("connect_error", SocketEventListener(2))
        s.on("pvMessage", SocketEventListener(3))
        s.on("onRequest", SocketEventListener(4))
        s.on("messageSent", SocketEventListener(5))
        s.on("messageRead", SocketEventListener(6))
        s.on("messageReadReceived", SocketEventListener(7))
        s.on("typing", SocketEventListener(8))
        s.on("onlineTime", SocketEventListener(9))
        s.on("creditEnd", SocketEventListener(10))
        s.on("systemMsg", SocketEventListener(11))
        s.on("groupMessage", SocketEventListener(12))
        s.on("groupMessageSent", SocketEventListener(13))
        s.on("muted", SocketEventListener(14))
        s.on("groupMessageList", SocketEventListener(15))
        s.on("onReport", SocketEventListener(16))
        s.on("reportAdminAction", SocketEventListener(17))
        s.on("contactUpdate", SocketEventListener(18))
    }

    /** Connects the existing socket if it is not connected, otherwise creates it. */
    @JvmStatic
    fun reconnect() {
        if (socket != null) {
            // == false rather than ! lets a null from the safe call skip the branch.
            if (socket?.connected() == false) socket?.connect()
        } else {
            startSocket()
        }
    }

    /**
     * Re-sends this user's pending outgoing PV messages and re-reports the
     * received messages that are still waiting for a read receipt.
     */
    fun notifyPendingMessages() {
        try {
            // Without an owner user nothing is resent.
            val user = ObjectBoxHolder.store.boxFor(OwnerUser::class.java).query().build().findFirst()
            if (user != null) {
                // Outgoing PV messages of the current user that are still pending
                ObjectBoxHolder.store.boxFor(Message::class.java)
                    .query(
                        Message_.senderUid.equal(user.uid)
                            .and(Message_.delivery.equal(2).and(Message_.contactType.equal(1)))
                    )
                    .build()
                    .find()
                    .forEach { message ->
                        socket?.emit("pvMessage", Gson().toJson(message))
                    }

                // Messages received by the current user that still need a read receipt
                ObjectBoxHolder.store.boxFor(Message::class.java)
                    .query(Message_.receiverUid.equal(user.uid).and(Message_.delivery.equal(3)))
                    .build()
                    .find()
                    .forEach { message ->
                        socket?.emit("messageRead", message.uid, message.senderUid)
                    }
            }
        } catch (e: Exception) {
            // One failure stops all remaining resends and read receipts in this pass.
            e.printStackTrace()
        }
    }

    /** Publishes a refresh of [contact] to the contact list. */
    suspend fun notifyContactChanged(contact: Contact) {
        contactChannel.emit(ContactRefreshEvent(contact, false))
    }

    /**
     * Removes the stored copy of [message] and, when it is the stored [contact]'s last message,
     * marks that as deleted. Returns null when the contact is not stored.
     */
    suspend fun deleteMessage(contact: Contact, message: Message) = ChatSocketHandler.mutex.withLock {
        // The stored message is removed even if the contact lookup below then returns null. The
        // mutex is not reentrant, so no locked function here may call another one.
        val stored = MessageDao.findByUid(message.uid)
        if (stored != null) {
            MessageDao.remove(stored.id)
            ContactSync.refresh(stored.receiverUid, false)
        }
        // the other side turns its copy into a deleted message (type 20)
        socket?.emit("pvMessage", Gson().toJson(message.copy(type = 20, text = "")))
        val store = ObjectBoxHolder.store
        val saved = store.boxFor(Contact::class.java).query(Contact_.uid.equal(contact.uid)).build().findFirst()
            ?: return@withLock null
        // 20 is the same type value that onMessageReceived routes to applyDeletedMessage.
        if (saved.messageUid == message.uid) {
            saved.messageType = 20
            store.boxFor(Contact::class.java).put(saved)
            contactChannel.emit(ContactUpdate2(saved))
        }
        Unit
    }

    /**
     * Prepares [message] for [contact], stores it, emits it over the socket and
     * cancels the contact's notification.
     */
    suspend fun sendPvMessage(contact: Contact, message: Message) = ChatSocketHandler.mutex.withLock {
        try {
            // initMessage
            message.uid = UUID.randomUUID().toString()
            // A fresh uid on every call means passing the same object twice yields two distinct
            // message uids.
            message.receiverUid = contact.uid
            message.contactType = contact.itemType
            message.id = 0L
            ObjectBoxHolder.store.boxFor(Message::class.java).put(message)

            // update contact
            ContactSync.refresh(contact.uid, true)
            socket?.emit("pvMessage", Gson().toJson(message))

            // cancel notification
            val context = AppContextHolder.get()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The notification id is the contact id cut to Int: id 4294967297 gives 1, so ids
            // above the Int range can collide.
            notificationManager.cancel(contact.id.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the stored copy of [newMessage] as deleted and, for a local
     * deletion, pushes it over the socket. Returns null when the message is
     * not stored.
     */
    suspend fun applyMessageUpdate(newMessage: Message, contactId: String, isLocal: Boolean) =
        ChatSocketHandler.mutex.withLock {
        try {
            // msg
            val store = ObjectBoxHolder.store
            val msg = store.boxFor(Message::class.java).query(Message_.uid.equal(newMessage.uid)).build().findFirst()
                ?: return@withLock null

            // contact
            store.boxFor(Contact::class.java).query(Contact_.uid.equal(contactId)).build().findFirst()?.let { it ->
                if (it.messageUid == msg.uid) {
                    it.messageType = 20
                    store.boxFor(Contact::class.java).put(it)
                    contactChannel.emit(ContactUpdate2(it))
                }
            }

            // msg fixed
            msg.type = 20
            // 2 is the delivery value notifyPendingMessages selects for resending, so a local
            // deletion stays in that set; a remote one gets 3.
            msg.delivery = (if (isLocal) 2 else 3).toByte()
            msg.bubble = 4
            store.boxFor(Message::class.java).put(msg)

            // emit
            messageChannel.emit(MessageEditEvent(msg))

            // send2socket
            if (isLocal) socket?.emit("pvMessage", Gson().toJson(msg))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Unit
    }

    /** Applies a locally-originated edit: saves the text/flag and pushes it over the socket. */
    suspend fun onMessageEdited(contact: Contact, newMessage: Message) = ChatSocketHandler.mutex.withLock {
        try {
            val store = ObjectBoxHolder.store
            val oldMsg = store.boxFor(Message::class.java).query(Message_.uid.equal(newMessage.uid)).build().findFirst()
                ?: return@withLock null

            // contactHome
            store.boxFor(Contact::class.java).query(Contact_.uid.equal(contact.uid)).build().findFirst()?.let { it ->
                if (it.messageUid == oldMsg.uid) {
                    it.message = newMessage.text
                    store.boxFor(Contact::class.java).put(it)
                    contactChannel.emit(ContactUpdate2(it))
                }
            }

            // Msg Update
            oldMsg.text = newMessage.text
            oldMsg.edited = newMessage.edited
            oldMsg.delivery = 2
            oldMsg.bubble = 4
            store.boxFor(Message::class.java).put(oldMsg)

            // Emit
            messageChannel.emit(MessageEditEvent(oldMsg))
            socket?.emit("pvMessage", Gson().toJson(oldMsg))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Emits [message] as a group message over the socket. */
    suspend fun sendGroupMessage(message: Message) = ChatSocketHandler.mutex.withLock {
        try {
            socket?.emit("groupMessage", Gson().toJson(message))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Asks the server for a group-message list ("groupMessageList"). */
    suspend fun requestGroupMessageList(
        chatId: String,
        sendTypeId: String?,
        onErrorMessage: String?
    ) = ChatSocketHandler.mutex.withLock {
        try {
            socket?.emit("groupMessageList", chatId, sendTypeId, onErrorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Joins ("joinGroup") the group with the given id. */
    suspend fun joinGroup(chatId: String) = ChatSocketHandler.mutex.withLock {
        try {
            socket?.emit("joinGroup", chatId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Leaves ("leaveGroup") the group with the given id. */
    suspend fun leaveGroup(chatId: String) = ChatSocketHandler.mutex.withLock {
        try {
            socket?.emit("leaveGroup", chatId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Sends the current-user online state over the socket. */
    suspend fun sendOnlineStatus(isTyping: Boolean) = ChatSocketHandler.mutex.withLock {
        try {
            socket?.emit("onlineTime", isTyping)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves an incoming [msg] to local storage and updates the contact row,
     * then forwards the contact over [contactChannel].
     */
    suspend fun saveIncomingMessage(contact: Contact, msg: Message) = ChatSocketHandler.mutex.withLock {
        // Save message
        msg.id = 0
        msg.id = ObjectBoxHolder.store.boxFor(Message::class.java).put(msg)

        // Save Contact
        ContactSync.refresh(contact.uid, true)
        val saved = ObjectBoxHolder.store.boxFor(Contact::class.java).query(Contact_.uid.equal(contact.uid)).build().findFirst()
        // When no contact with this uid is stored, the parsed contact is used and its id is taken
        // from the store call below.
        val storedContact = saved ?: contact

        // Emit
        storedContact.setMessage(msg)
        // Writing the result back gives the emitted contact its store id, which matters when it
        // was not stored before.
        storedContact.id = ObjectBoxHolder.store.boxFor(Contact::class.java).put(storedContact)
        contactChannel.emit(MessageAddedEvent(storedContact))
    }

    /**
     * Marks [iterMessages] read: lowers the unread counts of the contact (and of
     * the requests contact for a PV request), stores the messages, emits a
     * single messageRead socket event and cancels the contact's notification.
     */
    suspend fun markMessagesRead(
        contact: Contact,
        iterMessages: ArrayList<Message>,
        forceClear: Boolean
    ) = ChatSocketHandler.mutex.withLock {
        // With an empty iterMessages the counts are still lowered and saved, then iterMessages[0]
        // throws, so no messageRead is sent and the notification stays.
        try {
            // Balance Contact & Notif.count + Emit contact
            val repo = ContactRepository.findByUid(contact.uid)
            // This lambda's contact shadows the parameter; the socket event and notification
            // cancel below use the parameter. Example: notifCount 5 with 3 messages gives 2, with
            // 7 messages gives 0; forceClear gives 0.
            repo?.let { contact ->
                contact.notifCount = if (forceClear) 0 else Math.max(contact.notifCount - iterMessages.size, 0)
                ContactRepository.save(contact)
                // The pinned contact is only adjusted for a PV request, and by the same message
                // count.
                val sumItem = if (contact.isPvRequest) ContactRepository.findFirstPinned() else null
                sumItem?.let { pin ->
                    pin.notifCount = Math.max(pin.notifCount - iterMessages.size, 0)
                    ContactRepository.save(pin)
                }
                contactChannel.emit(ContactUpdate2(contact, true, sumItem = sumItem))
            }

            // Clean & Update
            ObjectBoxHolder.store.boxFor(Message::class.java).put(iterMessages)

            // Emit
            socket?.emit("messageRead", iterMessages[0].uid, contact.uid)

            // Canceled Push
            val context = AppContextHolder.get()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(contact.id.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records an outgoing message locally: persists [message], and when it is a
     * fresh send ([existingId] is 0) updates the contact row and re-emits the
     * contact. Then emits the message over the socket.
     */
    suspend fun saveOutgoingMessage(message: Message, contact: Contact, existingId: Long) = ChatSocketHandler.mutex.withLock {
        try {
            // Save Message
            message.contactType = 1
            // existingId 0 means a fresh send; a non-zero id is reused and the contact update
            // below is skipped, but the message is still sent.
            message.id = existingId
            message.id = ObjectBoxHolder.store.boxFor(Message::class.java).put(message)

            // Save Contact
            if (existingId == 0L) {
                ContactSync.refresh(contact.uid, true)
                val saved = ObjectBoxHolder.store.boxFor(Contact::class.java).query(Contact_.uid.equal(contact.uid)).build().findFirst()
                val storedContact = saved ?: contact

                // Emit
                val isPvRequest = storedContact.isPvRequest
                // isPvRequest was read before setMessage and itemType change the contact, so the
                // event carries the value from before this send.
                storedContact.setMessage(message)
                storedContact.itemType = 1
                storedContact.id = ObjectBoxHolder.store.boxFor(Contact::class.java).put(storedContact)
                contactChannel.emit(MessageAddedEvent(storedContact, isPvRequest = isPvRequest))
            }

            // Send2socket
            socket?.emit("pvMessage", Gson().toJson(message))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the message of a socket event and hands it to the matching
     * handler on the io dispatcher. When the event cannot be handled, the
     * server is told that the message was received.
     */
    fun onMessageReceived(
        args: Array<Any>,
        withContact: Boolean
    ) {
        // The message is at [0]; with a contact, the contact is at [1].
        try {
            val message = Gson().fromJson(args[0].toString(), Message::class.java)
            // Each branch only launches a coroutine, so an exception thrown inside a handler never
            // reaches the catch below; only parsing and the launch calls themselves can.
            when {
                message.type.toInt() == 20 -> App.appScope.launch(ioContext) {
                    revokeMessageAction(message)
                }

                message.type.toInt() == 60 -> App.appScope.launch(ioContext) {
                    SaveIncomingMessage(message).save()
                }

                message.type.toInt() == 62 -> App.appScope.launch(ioContext) {
                    ResetAppData(message).reset()
                }

                message.edited -> {
                    App.appScope.launch(ioContext) {
                        editMessageAction(message)
                    }
                    // This return skips the type 6 check below, so an edited message never starts
                    // updateMediaTextReplies; every other branch falls through to it.
                    return
                }

                withContact -> {
                    // When withContact is true but args has one element, args[1] throws and
                    // control reaches the messageReceived fallback below.
                    val contact = Gson().fromJson(args[1].toString(), Contact::class.java)!!
                    App.appScope.launch(ioContext) {
                        saveIncomingMessage(contact, message)
                    }
                }

                else -> App.appScope.launch(ioContext) {
                    incomingMessageSaver(message)
                }
            }
            if (message.type.toInt() == 6) App.appScope.launch(ioContext) {
                ReplyMediaUpdater(message).update()
            }
            // Returning here means messageReceived is sent only when parsing or dispatch threw
            // above.
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Parses args[0] again; if that fails too, nothing is sent and the event is dropped.
        try {
            val safeIncoming = Gson().fromJson(args[0].toString(), Message::class.java)
            socket?.emit("messageReceived", safeIncoming.uid)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Sends [data] of the given [type] to the contact [contactUid] on the io dispatcher. */
    fun sendToContact(type: Int, contactUid: String, data: String) {
        App.appScope.launch(ioContext) {
            // This runs without the mutex, so it can interleave with the locked sends.
            socket?.emit("typing", contactUid, type, data)
        }
    }

    /** Creates the socket on the io dispatcher, registers its listeners and connects it. */
    fun startSocket() {
        // socket is set at once, before registerListeners, which returns early on null; reconnect
        // (the main screen's onResume) then sees a socket and does not call startSocket again.
        val replaced = socket
        socket = createSocket()
        App.appScope.launch(ioContext) {
            // The socket it replaces (a token refresh) is closed, so the user has one socket at
            // the server and each message arrives once.
            replaced?.off()
            replaced?.disconnect()
            registerListeners()
            reconnect()
        }
    }

    val ioContext = Dispatchers.IO
    val pvSendChannelAlias: SharedFlow<Any> = pvSendChannel
    val messageChannelAlias: SharedFlow<Any> = messageChannel
    val contactChannelAlias: SharedFlow<Any> = contactChannel

    // Serializes the socket emits and the store updates.
    val mutex = Mutex()

    // Other names the socket handlers use for the members above.
    val session: Mutex get() = mutex
    val sessionLock: Mutex get() = mutex
    val messageEvents: MutableSharedFlow<Any> get() = messageChannel
    val messageRepository: MutableSharedFlow<Any> get() = messageChannel
    val contactEvents: MutableSharedFlow<Any> get() = contactChannel
    val contactListRepository: MutableSharedFlow<Any> get() = contactChannel
    val contactListUpdater: MutableSharedFlow<Any> get() = contactChannel
    val contactRepository: MutableSharedFlow<Any> get() = contactChannel
    val emitter: io.socket.client.Socket? get() = socket
    val eventEmitter: io.socket.client.Socket? get() = socket

    /** Flush signals of FlushTask. */
    val heartbeats = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /** Lowered by one for every delivered message (messageSent), never below 0. */
    val unreadCallCount = kotlinx.coroutines.flow.MutableStateFlow<Int?>(0)

    /** Message notifications are left alone while this is true (see NotificationsBlocked). */
    fun isAppActive(): Boolean = isEnabled()

    /** DeleteMessageCoroutine's name for [deleteMessage] (a message deleted on this side only). */
    suspend fun onMessageSent(contact: Contact, message: Message) = deleteMessage(contact, message)
}
