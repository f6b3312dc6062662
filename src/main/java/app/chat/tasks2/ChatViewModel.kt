/*
 * ChatViewModel keeps the state of one open chat: the contact restored from the saved state, an
 * in-memory MessageList, and the LiveData streams the chat screen observes. During init it
 * subscribes to ChatSocketHandler's contact and message channels, keeps only events for this
 * contact, and starts the first history load through ChatLoadTask. User chats page through locally
 * stored messages with loadMessages, while other chats ask the socket for history with load and
 * receive the answers later. Every change to the list is posted on messagesFlow as an event that
 * carries the same MessageList instance. The group room is joined in init and onResume and left in
 * onStart and onCleared.
 */
package app.chat.tasks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.livedata.EventLiveData
import app.network.ServiceLocator
import app.chat.messages.ChatSocketHandler
import app.chat.messages.ContactUpdate2
import app.chat.messages.FileHolder
import app.chat.messages.IncomingMessageAction
import app.socket.MessageAction
import app.util2.AppContextHolder
import app.util2.ObjectBoxHolder
import app.util2.PrefsHolder
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.MessageList
import com.jalriren.chat.dating.messenger.model.entity.Message_
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.model.entity.UserList
import com.jalriren.chat.dating.messenger.model.worker.UploadVideoMsgWorker
import app.util2.CurrentUserHolder
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class ChatViewModel(savedStateHandle: SavedStateHandle) : LifecycleViewModel() {

    /**
     * The reply target. sendMessage copies its uid, type, sender name, text, media, font and
     * sender uid into the outgoing message and then clears it, so a reply applies to one send
     * only.
     */
    @JvmField
    var replyMessage: Message? = null
    @JvmField
    var editingMessage: Message? = null

    /**
     * Assigned by the first coroutine in init, from CurrentUserHolder or an empty OwnerUser.
     * sendMessage and loadMessages read it, and reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currUser: OwnerUser
    /**
     * The number of stored messages that paging is measured against. When it is zero or less,
     * loadMessages adds only the profile message and stops.
     */
    var messageCount: Long = 0
    /**
     * The number of pages requested so far. loadMessages increments it before it computes the
     * offset of the page.
     */
    var pageIndex = 0
    /**
     * The running total returned by addReadMessages across pages. It is compared with pageIndex *
     * 50 to decide whether the next page is fetched at once.
     */
    private var readCount = 0

    @JvmField var loadJob: Job? = null
    private var syncJob: Job? = null

    /**
     * This can be replaced when a ContactUpdate2 with the same uid arrives, so the collectors read
     * contact.uid again for each event.
     */
    @JvmField
    var contact: Contact =
        savedStateHandle.get<Contact>("contact") ?: Contact()
    val focusGroupMsgUid: String? = savedStateHandle.get<String>("focusGroupMsgUid")

    private val _contactLiveData = MutableLiveData<ContactItem>(ContactItemWithFlag(contact, null))
    @JvmField
    val contactLiveData: MutableLiveData<ContactItem> = _contactLiveData

    /**
     * The list starts with a type-56 row. loadMessages removes it before the first stored page,
     * and load never uses it as the paging anchor.
     */
    @JvmField
    val messages: MessageList = MessageList().apply {
        addFirst(Message("56", 56, 2))
    }
    /**
     * User chats start with no value. Other chats start with a refresh event, so the list with its
     * type-56 head is shown at once.
     */
    private val _messagesFlow: EventLiveData<Any> =
        if (contact.isUser) EventLiveData(null) else EventLiveData(MessageListRefreshEvent(messages))
    @JvmField
    val messagesFlow: EventLiveData<Any> = _messagesFlow

    private val _statusLiveData = MutableLiveData<Any>()
    val statusLiveData: LiveData<Any> = _statusLiveData

    /**
     * One LiveData backs userLiveData, resourceLiveData and resourceLiveDataAlias, so member loads
     * and errors reach all three.
     */
    private val _resourceLiveData = MutableLiveData<Resource<Any?>>()
    /** Group members for @mentions, as LoadUsersSuspend posts them. */
    val userLiveData: MutableLiveData<Resource<Any?>> get() = _resourceLiveData

    /** Failures of the chat's own coroutines are logged, they do not crash the screen. */
    private val exceptionHandler = CoroutineExceptionHandler { _, e -> e.printStackTrace() }
    val resourceLiveData: LiveData<Resource<Any?>> = _resourceLiveData
    val resourceLiveDataAlias: LiveData<Resource<Any?>> get() = _resourceLiveData

    init {
        val loadGroupInfoRemote: Boolean =
            savedStateHandle.get<Boolean>("loadGroupInfoRemote") ?: false

        // This is a static field, so it holds the uid of the most recently created chat view
        // model.
        activeContactUid = contact.uid

        viewModelScope.launch(exceptionHandler) {
            currUser = CurrentUserHolder.get() ?: OwnerUser()
        }

        // Only private groups clear their notifications when the chat opens.
        if (contact.isPvGroup) {
            viewModelScope.launch(exceptionHandler) {
                ContactNotificationClearer(this@ChatViewModel)
            }
        }

        viewModelScope.launch(exceptionHandler) {
            ChatSocketHandler
                .contactChannelAlias
                .collect { localEvent ->
                    val contactUid = contact.uid
                    // The uid is read inside each event because a ContactUpdate2 may have replaced
                    // contact in the meantime.
                    when (localEvent) {
                        is UserEvent -> {
                            // Only user chats take a UserEvent. A user with a matching uid
                            // replaces the contact's user through updateContactUser with no share
                            // flag.
                            if (contact.isUser) {
                                val user = localEvent.user
                                if (user != null && contactUid == user.uid
                                ) {
                                    updateContactUser(user, null)
                                }
                            }
                        }

                        is ContactUpdate2 -> {
                            val c = localEvent.contact
                            if (contactUid == c.uid) {
                                // The whole contact is swapped and reposted, so later events are
                                // filtered by the new object.
                                contact = c
                                _contactLiveData.postValue(ContactItemWithFlag(c, null))
                            }
                        }

                        else -> {}
                    }
                }
        }

        viewModelScope.launch(exceptionHandler) {
            ChatSocketHandler
                .messageChannelAlias
                .collect { event ->
                    val contactUid = contact.uid
                    when (event) {
                        is FileHolder -> if (contact.isUser && (contactUid == event.message.senderUid)) {
                            appendMessage(event.message, false)
                        }

                        is MessageEvent -> if (contact.isUser && contactUid == event.contactUid) {
                            appendMessage(event.message, event.isScrollForce)
                        }

                        else -> {}
                    }
                }
        }

        // The socket's contact and message events reach the open chat through ChatEventCollector.
        viewModelScope.launch(exceptionHandler) { FlowWatcherJob(this@ChatViewModel) }
        viewModelScope.launch(exceptionHandler) { FlowWatcherJob2(this@ChatViewModel) }
        // The history is asked for once the socket's answers (a group's or the reports' list) are listened to.
        launchContactLoad(refresh = false)

        ChatSocketHandler.notifyPendingMessages()

        // The sticker panel is built when the categories reach statusLiveData.
        viewModelScope.launch(exceptionHandler) { loadStickerCategories(this@ChatViewModel) }

        // This runs in the application scope, so clearing the view model does not cancel the join.
        if (contact.isGroup) {
            App.appScope.launch(exceptionHandler) {
                ChatSocketHandler.joinGroup(contact.uid)
            }
        }

        // Remote group info is fetched only when the saved state requests it and the chat is not a
        // user chat.
        if (loadGroupInfoRemote && !contact.isUser) {
            viewModelScope.launch(exceptionHandler) {
                LoadGroupInfoCoroutine(this@ChatViewModel).run()
            }
        }
    }


    // Names the chat screen uses for members above.
    val ioDispatcher get() = dispatcher
    var refreshJob: Job? = null
    val chat: Contact get() = contact
    val messageList: EventLiveData<Any> get() = messagesFlow
    val contactUpdates: LiveData<Resource<Any>> get() = state
    val errorMessage: LiveData<ContactItem> get() = contactLiveData
    val typingStatus: LiveData<Any> get() = statusLiveData

    /** The chat screen follows the stored owner as the whole list (ChatEventHandler reads element 0). */
    override val events: Flow<Any> get() = userFlow.asFlow()
    val groupMembers: LiveData<Resource<Any?>> get() = resourceLiveData
    fun loadMore() = launchContactLoad(false)

    /** Whether scrolling to the end loads the next page (off while jumping to a message). */
    class PagingState {
        @JvmField
        var autoLoad = true
    }

    @JvmField
    val pagingState = PagingState()
    /** The top row was reached: the next stored page of a user chat, or older group messages from the server. */
    suspend fun refreshContact() = if (contact.isUser) loadMessagePage(false) else fetchMessages(null, null)

    /** ChatLoadTask's and ContactRefreshTask's names for loadMessages and load. */
    fun loadMessagePage(refresh: Boolean) = loadMessages(refresh)
    suspend fun fetchMessages(latestUid: String?, focusUid: String?) = load(latestUid, focusUid)

    /** Refreshes the contact's online time while the chat is open (MessageCreate). */
    suspend fun refreshWhileOpen() = MessageCreate(this)

    /** Sends the typing state to the contact (same as markRead). */
    fun setTypingStatus(status: Int) = markRead(status)

    /** Sends seen receipts for the received [messages]; isLast when the scan began at the last one. */
    suspend fun markSeen(messages: List<Message>, isLast: Boolean) =
        SyncContactsLambda(this, ArrayList(messages), isLast)()

    /**
     * ChatLoadTask's list is the result, or the current messages when it returns null. Inside
     * async, a failure is stored in the returned Deferred and rethrown by await.
     */
    fun launchContactLoad(refresh: Boolean): Deferred<MessageList> {
        return viewModelScope.async(exceptionHandler) {
            ChatLoadTask(this@ChatViewModel, refresh)() ?: messages
        }
    }

    /**
     * The caller's message is stamped in place: a new random UUID, transfer 1, the current time,
     * this contact as receiver, the current user as sender, and the font and colours from
     * preferences. It is then appended locally. Sending over the socket is left to deliverMessage,
     * and the same instance is returned.
     */
    suspend fun sendMessage(message: Message): Message {
        message.run {
            uid = UUID.randomUUID().toString()
            transfer = 1
            time = System.currentTimeMillis()
            receiverUid = contact.uid
            sender = currUser.user
            contactType = contact.itemType
            font = PrefsHolder.getFont(AppContextHolder.getContext()).toByte()
            textColor = PrefsHolder.getTextColor()
            bubbleColorStart = PrefsHolder.getBubbleColorStart()
            bubbleColorEnd = PrefsHolder.getBubbleColorEnd()
            replyMessage?.also {
                replyUid = it.uid
                replyType = it.type
                replyName = it.senderName
                replyText = it.text
                replyMedia = it.mediaPath
                replyFont = it.font
                replySenderUid = it.senderUid
            }
        }
        //add self message
        appendMessage(message, false)

        // The reply is cleared after each send, so the next message is not a reply unless
        // replyMessage is set again.
        replyMessage = null
        return message
    }

    /**
     * The message and the contact are passed to UploadVideoMsgWorker as Gson JSON. The work id is
     * the message uid, so UUID.fromString throws on a uid that is not in UUID form; sendMessage
     * always assigns one that is. Once quota is used up, the request runs as normal work. It waits
     * for a connected network. Linear backoff retries after 10 s, then 20 s, then 30 s.
     */
    fun enqueueVideoUpload(message: Message) {
        val gson = Gson()
        val inputData = Data.Builder()
            .putString("messageJson", gson.toJson(message))
            .putString("contactJson", gson.toJson(contact))
            .build()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequest.Builder(UploadVideoMsgWorker::class.java)
            .setId(UUID.fromString(message.uid))
            .setInputData(inputData)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(AppContextHolder.getContext()).enqueue(request)
    }

    fun updateMessageDelivery(message: Message) {
        val messages = messages
        // The list is reposted only when updateMessageTimeAndDelivery reports a change.
        if (messages.updateMessageTimeAndDelivery(message)) {
            _messagesFlow.postEvent(MessageListRefreshEvent(messages))
        }
    }

    fun onMessageAction(
        action: MessageAction,
        titleRes: Int? = null,
        textRes: Int? = null,
        vararg args: Any,
        extraRes: Int? = null
    ) {
        // A deleted action first removes its message by uid. If that uid is not in the list, no
        // event is posted at all. Any resource id left null falls back to the fixed id, in both
        // branches.
        val event = if (action.deleted) {
            if (!messages.removeByUid(action.message.uid)) {
                return
            }
            MessageActionEvent(
                messages, action.title, action.text, action.positiveText, action.negativeText, true,
                action.cancelable, action.highlighted,
                titleRes ?: 2131951811, textRes ?: 2131951811, extraRes ?: 2131951811, 2131951811, *args
            )
        } else {
            MessageActionEvent(
                messages, action.title, action.text, action.positiveText, action.negativeText, false,
                action.cancelable, action.highlighted,
                titleRes ?: 2131951811, textRes ?: 2131951811, extraRes ?: 2131951811, 2131951811, *args
            )
        }
        _messagesFlow.postEvent(event)
    }

    /**
     * In user chats, edited messages go to onMessageEdited and all others are saved as outgoing
     * with 0L. Group chats use sendGroupMessage. Other contact kinds send nothing.
     */
    suspend fun deliverMessage(message: Message) {
        if (contact.isUser) {
            if (message.edited) {
                ChatSocketHandler.onMessageEdited(contact, message)
            } else {
                ChatSocketHandler.saveOutgoingMessage(message, contact, 0L)
            }
        } else if (contact.isGroup) {
            ChatSocketHandler.sendGroupMessage(message)
        }
    }

    /**
     * With no latestUid, the anchor is the head row's uid, or the second row's uid when the head
     * is not a chat message and the list has at least two rows. For example, [non-chat row, A, B]
     * gives A. The list is returned unchanged, and the answer arrives later through the socket.
     */
    suspend fun load(latestUid: String?, focusUid: String?): MessageList {
        var beforeUid = latestUid
        val messages = messages
        if (messages.isNotEmpty() && messages.first.type != 56.toByte() && beforeUid == null) {
            val first = messages.first
            beforeUid = (if (!first.isChatMessage() && messages.size >= 2) messages[1] else first).uid
        }
        ChatSocketHandler.requestGroupMessageList(contact.uid, beforeUid, focusUid)
        return messages
    }

    // Loads the next page of 50 locally stored messages, newest pages first
    fun loadMessages(refresh: Boolean): MessageList {
        val messages = messages
        try {
            // The type-56 head is removed before the first stored page, and a refresh then empties
            // the list.
            if (messages.first.type == 56.toByte()) {
                messages.removeFirst()
            }
            if (refresh) {
                messages.clear()
            }
            // With nothing stored, the list gets only the profile message and a page event with
            // hasMore false.
            if (messageCount <= 0L) {
                messages.addProfileMessage(contact)
                _messagesFlow.postValue(MessagePageEvent(this.messages, false))
                return messages
            }
            // Example with messageCount 120. Page 1: remaining 70, offset 70, limit 50, so rows
            // 70–119. Page 2: remaining 20, offset 20, limit 50, so rows 20–69. Page 3: remaining
            // -30, offset 0, limit 20, so rows 0–19, and hasMore is false.
            val remaining = messageCount - ++pageIndex * 50L
            val hasMore = remaining > 0L
            val offset = max(remaining, 0L)
            val limit = min(remaining + 50L, 50L)
            // User chats match messages sent to the contact, or sent by the contact to the current
            // user. Private groups match every message addressed to the room. Any other contact
            // kind gets an empty page.
            val list: List<Message> = if (contact.isUser) {
                val currUserUid = currUser.uid
                val contactUid = contact.uid
                // messages sent to the contact, or sent by the contact to the current user
                val query = ObjectBoxHolder.store.boxFor(Message::class.java).query(
                    Message_.receiverUid.equal(contactUid).or(
                        Message_.receiverUid.equal(currUserUid).and(Message_.senderUid.equal(contactUid))
                    )
                ).build()
                query.find(offset, limit)
            } else if (contact.isPvGroup) {
                val roomUid = contact.uid
                val query = ObjectBoxHolder.store.boxFor(Message::class.java)
                    .query(Message_.receiverUid.equal(roomUid))
                    .build()
                query.find(offset, limit)
            } else {
                emptyList()
            }
            // The contact is passed to addReadMessages only with the last page, when hasMore is
            // false.
            val count = messages.addReadMessages(list, if (!hasMore) contact else null) + readCount
            readCount = count
            val loaded = count.toLong()
            val page = pageIndex
            val pageEnd = page * 50L
            // When the count reaches pageIndex * 50, the next page is loaded at once by recursion,
            // before any page event is posted.
            if (loaded >= pageEnd) {
                return loadMessages(false)
            }
            // withinPage is true when the count falls inside the current page's range. On page 2,
            // a count of 60 gives 50 ≤ 60 < 100.
            _messagesFlow.postValue(
                MessagePageEvent(
                    this.messages,
                    hasMore,
                    readCount = count,
                    withinPage = loaded >= (page - 1) * 50L && loaded < pageEnd
                )
            )
            return messages
        } catch (e: Exception) {
            e.printStackTrace()
            return MessageList()
        }
    }

    /**
     * Only user chats send this, with an empty string as the last argument.
     */
    fun markRead(readCount: Int) {
        if (contact.isUser) {
            ChatSocketHandler.sendToContact(readCount, contact.uid, "")
        }
    }

    fun updateMessage(message: Message) {
        val messages = messages
        if (messages.updateMessage(message)) {
            _messagesFlow.postEvent(MessageListRefreshEvent(messages))
        }
    }

    fun appendMessage(message: Message, force: Boolean) {
        val messages = messages
        // A trailing type-54 row is dropped before the message is added last. force tells
        // observers whether to scroll.
        if (messages.isNotEmpty() && messages.last.type == 54.toByte()) {
            messages.removeLast()
        }
        messages.addMessageLast(message)
        _messagesFlow.postEvent(MessageListFlagState(messages, force))
    }

    /**
     * The contact's user is updated only when one is given, but the contact is always reposted
     * along with the share flag.
     */
    fun updateContactUser(user: User?, shareOriginator: Byte?) {
        if (user != null) contact.setUser(user)
        _contactLiveData.postValue(ContactItemWithFlag(contact, shareOriginator))
        val messages = messages
        if (messages.isNotEmpty()) {
            val first = messages.first
            // A type-52 head row is replaced by a copy carrying the new sender. Observers
            // therefore get a new instance instead of a mutated one.
            if (first.type == 52.toByte()) {
                val message = first.copy()
                message.sender = contact.user
                messages[0] = message
                _messagesFlow.postEvent(MessageListRefreshEvent(messages))
            }
        }
    }

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    fun loadGroupMembers(contactType: Int? = null, mentionWithSpace: String? = null) {
        if (contact.isGroup) {

            // A contactType posts a loading state with a single placeholder User whose uid is that
            // type as text, before LoadUsersSuspend runs.
            contactType?.let { contactType ->
                val refreshUsers = UserList()
                val refreshUser = User(contactType.toString())
                refreshUser.itemType = contactType
                refreshUsers.add(refreshUser)
                _resourceLiveData.value = Resource.loading(refreshUsers)
            }

            viewModelScope.launch(exceptionHandler) {
                LoadUsersSuspend(this@ChatViewModel, mentionWithSpace ?: "")()
            }
        } else {
            // For chats that are not groups, only an error with alarm_err_msg is posted and no
            // load starts.
            _resourceLiveData.value = Resource.error(
                R.string.alarm_err_msg,
                null
            )
        }
    }


    /**
     * In group chats this leaves the room in the application scope. onResume joins it again.
     */
    override fun onStart() {
        if (contact.isGroup) {
            App.appScope.launch(exceptionHandler) {
                ChatSocketHandler.leaveGroup(contact.uid)
            }
        }
    }

    /** The chat closed: its group's room is left as onStart leaves it. */
    override fun onCleared() {
        super.onCleared()
        onStart()
    }

    override fun onResume() {
        if (contact.isGroup) {
            App.appScope.launch(exceptionHandler) {
                ChatSocketHandler.joinGroup(contact.uid)
            }
        }
    }

    /**
     * Static helpers and flags that reach the open chat from outside the view model.
     */
    companion object {
        /** A message's new time and delivery state (ChatEventCollector). */
        @JvmStatic
        fun updateMessageTime(viewModel: ChatViewModel, message: Message) = viewModel.updateMessageDelivery(message)

        /** The small progress row (type 58) put at the head after older history is prepended. */
        /** Reloads the group member list (the members dialog's swipe refresh); bit 1 of defaults: no placeholder type. */
        @JvmStatic
        fun refresh(viewModel: ChatViewModel, contactType: Int?, defaults: Int) =
            viewModel.loadGroupMembers(if (defaults and 1 != 0) null else contactType)

        @JvmStatic
        fun progressMarker(uid: String): Message = Message(uid, 58, 2)

        /**
         * Shows a socket message action as a dialog event (ChatEventCollector): deletable actions
         * remove their message, savable ones can be dismissed, subscribable ones are highlighted.
         */
        @JvmStatic
        fun postResource(
            viewModel: ChatViewModel, action: IncomingMessageAction, titleRes: Int?, textRes: Int?,
            args: Array<Any>, extraRes: Int?, defaults: Int
        ) = viewModel.onMessageAction(
            MessageAction(action.message, action.deletable, null, action.text, action.positiveText,
                action.negativeText, action.savable, action.subscribable),
            titleRes, textRes, *args, extraRes = extraRes
        )

        /**
         * A process-wide flag that the companion's isOpen and sRefreshing both read.
         */
        @JvmField
        var isChatOpen = false

        // Other names of the chat-open flag (ChatActivity sets it; the message handlers read it).
        @JvmStatic
        var isOpen: Boolean
            get() = isChatOpen
            set(value) { isChatOpen = value }
        @JvmStatic
        val sRefreshing: Boolean get() = isChatOpen
        var activeContactUid = ""
    }
}
