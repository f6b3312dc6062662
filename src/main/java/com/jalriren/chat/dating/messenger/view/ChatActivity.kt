/*
 * Runs one chat screen. onCreate builds the view binding by looking up each required child view,
 * wires the click, touch, scroll and swipe handlers, and observes the view model's typing status,
 * message list, contact updates, errors and events. onStart and onStop set the started flag and
 * ChatViewModel.isOpen and start or cancel the view model's refresh job. The composer switches
 * between its normal layout (setComposerState) and a reply layout (showReply), whose reply bar
 * sits above the input or above the voice panel when one is shown. markMessagesSeen walks back
 * through the adapter to mark received messages seen, and requestRecordPermission asks for
 * microphone access before recording.
 */
package com.jalriren.chat.dating.messenger.view

import androidx.core.content.res.ResourcesCompat
import P2.p_2
import app.chat.ui2.MessageAdapter
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.ImageSwitcher
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.chat.appearance.MediaPickerCallback
import app.chat.appearance.ResultListener
import com.aghajari.emojiview.view.AXEmojiEditText
import com.aghajari.emojiview.view.AXEmojiPopupLayout
import com.aghajari.emojiview.view.AXEmojiTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.view.component.SpeedyLinearLayoutManager
import databinding.ActivityChatBinding
import app.util2.AppContextHolder
import helper.FontHelper
import helper.TimeHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.listeners.ViewClickRouter
import callbacks.AdapterCallback
import app.chat.ui.BaseContactActivity
import app.chat.ui.ChatEventHandler
import app.chat.ui.ChatActivityAction
import app.chat.ui.ChatMenuClickListener
import app.chat.ui.ChatActionLambda
import app.chat.ui.ChatScrollListener
import app.chat.ui.periodicRefresh
import app.chat.ui.ChatResourceObserver
import app.chat.ui.ChatDialogInitializer
import ui.GroupMembersObserver
import kotlinx.coroutines.yield
import app.chat.ui.LayoutChangeListener
import app.chat.ui.ChatInputWatcher
import app.chat.ui.ChatBarTask
import app.chat.ui.MessageActionHandler
import app.chat.ui.ChatActivityListener
import app.chat.ui.ChatTouchListener
import app.chat.ui.ImageViewFactory
import util.ThemeUtils
import app.chat.tasks2.ChatViewModel
import app.chat.tasks2.MediaItem
import app.chat.tasks2.PhotoMessageUploader
import app.chat.tasks2.PhotoMessageSender
import app.chat.recording.VoiceRecordView
import app.chat.recording.SwipeReplyCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.media3.exoplayer.ExoPlayer

/**
 * The helper classes built in onCreate get this activity as an argument, so the public fields and
 * aliases below are state shared with them; renaming or hiding one changes what those classes can
 * reach.
 */
class ChatActivity : BaseContactActivity(), MediaPickerCallback, ResultListener, app.chat.appearance.LazyInitializer {

    /** The floating record button over the voice panel; stored in recordBackground, the name ChatMediaLambda uses. */
    @JvmField
    var recordBackground: FloatingActionButton? = null
    /**
     * Alias with no storage of its own: reads and writes go straight to recordBackground, so both
     * names always see the same button.
     */
    var fab: FloatingActionButton?
        get() = recordBackground
        set(value) { recordBackground = value }
    /**
     * Gesture state for the touch listeners, which use the flag and touchStart aliases below;
     * these fields hold the values and the aliases add no storage.
     */
    var firstTouch = false
    var trackingX = false
    var startX = 0f
    var trackingY = false
    var startY = 0f
    var touchHandled = false
    /**
     * Set by onEmpty to a periodicRefresh job; onEmpty cancels any earlier job before replacing
     * it, and onClear cancels it but keeps the reference.
     */
    var pendingJob: Job? = null
    var stateHolder: Job? = null
    /**
     * True only between onStart and onStop; markMessagesSeen does nothing while it is false.
     */
    var started = false
    /**
     * Obtained through viewModels(), so the same ChatViewModel instance survives configuration
     * changes of this activity.
     */
    val viewModel: ChatViewModel by viewModels()
    var clearCursorOnBlur = true
    @JvmField
    var fontStyle = Pair(2131296263, 1.0f)

    /**
     * Created in onCreate; onStop and onDestroy read its player, so they rely on onCreate having
     * finished.
     */
    lateinit var messageAdapter: MessageAdapter

    @JvmField
    var layoutManager: SpeedyLinearLayoutManager? = null
    val messages = lazy(ChatActionLambda(this, 2))
    val layoutTransitionLazy = lazy(ChatActionLambda(this, 3))

    /**
     * The lazy is evaluated on first access; the cast throws ClassCastException if its value is
     * not a LayoutTransition.
     */
    val layoutTransition: LayoutTransition
        get() = layoutTransitionLazy.value as LayoutTransition

    var chatInput: p_2? = null

    /** The voice panel while it is shown; stored in recordView, the name ChatMediaLambda uses. */
    @JvmField
    var recordView: VoiceRecordView? = null
    /**
     * Alias for recordView. Null means no voice panel is shown: showReply then anchors the reply
     * bar above the input, and requestRecordPermission only asks for permission in this state.
     */
    var anchorView: VoiceRecordView?
        get() = recordView
        set(value) { recordView = value }

    /**
     * Assigned once in onCreate; every other method reads it, so none of them may run before
     * onCreate.
     */
    lateinit var binding: ActivityChatBinding
    /**
     * Decremented in markMessagesSeen and shown in unreadTextView; that path never lowers it below
     * zero.
     */
    var unread: Int = 0
    val attachments = lazy(ChatActionLambda(this, 0))
    /**
     * Created in onCreate and exposed through messageEditTextSizeAnimator; reading that getter
     * before onCreate throws because the property is still uninitialized.
     */
    lateinit var animator: ValueAnimator
    @JvmField
    val scrollListener = ChatScrollListener(this, 0)
    @JvmField
    val firstTouchListener = ChatTouchListener(0, this)
    @JvmField
    val secondTouchListener = ChatTouchListener(1, this)

    // The names the chat's touch, menu and event classes use for the fields above.
    var flagH: Boolean
        get() = firstTouch
        set(value) { firstTouch = value }
    var flagI: Boolean
        get() = trackingX
        set(value) { trackingX = value }
    var flagK: Boolean
        get() = trackingY
        set(value) { trackingY = value }
    var flagM: Boolean
        get() = touchHandled
        set(value) { touchHandled = value }
    /**
     * Unlike the other flag properties, this one has a backing field of its own.
     */
    var flagN = false
    var touchStartX: Float
        get() = startX
        set(value) { startX = value }
    var touchStartY: Float
        get() = startY
        set(value) { startY = value }
    var unreadCount: Int
        get() = unread
        set(value) { unread = value }
    val messageEditTextSizeAnimator: ValueAnimator
        get() = animator
    @Suppress("UNCHECKED_CAST")
    val messagesLazy: Lazy<Boolean>
        get() = messages as Lazy<Boolean>
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val attachmentsLazy: Lazy<Int> = attachments as Lazy<Int>
    /** True until the message input first gets text; while true no typing status is sent. */
    @JvmField
    var suppressTypingStatus = true
    val messagesScrollListener: RecyclerView.OnScrollListener
        get() = scrollListener

    companion object {
        const val VERSION_CODE = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * Both this and setRevealState forward to requestRecordPermission, so they behave the same.
     */
    fun requestRecordAudioPermission(startRecording: Boolean) = requestRecordPermission(startRecording)

    /** A long press on the send/record button reveals the recording panel and starts recording. */
    fun setRevealState(reveal: Boolean) = requestRecordPermission(reveal)

    /**
     * The action runs only after runAndHideKeyboard has hidden the keyboard and dismissed the
     * emoji popup.
     */
    fun runAction(action: Runnable) = runAndHideKeyboard { action.run() }

    /** Shows the reply bar for a message (see showReply); onClose runs when the bar's close icon is tapped. */
    fun showReplyPreview(message: Message, onClose: () -> Any?) = showReply(message) { onClose() }

    /** Java getter for layoutManager (the field is also public for the classes that read it directly). */
    fun getLayoutManager(): SpeedyLinearLayoutManager? = layoutManager

    /** Marks the received messages up to that adapter position as seen (see markMessagesSeen). */
    fun markDeliveredUpTo(position: Int) = markMessagesSeen(position)

    /** Restores the message composer after the voice panel closes (see setComposerState). */
    fun showInputPanel(reset: Boolean) = setComposerState(reset)

    fun showMessage(resId: Int) = showToastResource(resId)

    /**
     * Each handler is built with this activity, and the observers are registered last, after the
     * views they update exist.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // FLAG_SECURE: keep the chat out of screenshots and recents
        window.setFlags(8192, 8192)

        // Inflated with no parent; the root is cast to ConstraintLayout when the binding is built,
        // and setContentView attaches it.
        val view = layoutInflater.inflate(2131558434, null, false)
        // Before each lookup missingId is set to that view's id. A failed lookup makes the run
        // block yield null, so the thrown message names the first view that was not found.
        var missingId = 2131361965
        binding = run inflate@{
            val cameraButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361965) ?: return@inflate null
            missingId = 2131361971
            val avatarImageView = ViewBindings.findChildViewById<SimpleDraweeView>(view, 2131361971) ?: return@inflate null
            missingId = 2131361972
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361972) ?: return@inflate null
            missingId = 2131361981
            val nameTextView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131361981) ?: return@inflate null
            missingId = 2131362069
            val frameImageView = ViewBindings.findChildViewById<SimpleDraweeView>(view, 2131362069) ?: return@inflate null
            missingId = 2131362108
            val dividerView = ViewBindings.findChildViewById<View>(view, 2131362108) ?: return@inflate null
            missingId = 2131362136
            val headerView = ViewBindings.findChildViewById<View>(view, 2131362136) ?: return@inflate null
            missingId = 2131362142
            val moreButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362142) ?: return@inflate null
            missingId = 2131362143
            val emojiPopupLayout = ViewBindings.findChildViewById<AXEmojiPopupLayout>(view, 2131362143) ?: return@inflate null
            missingId = 2131362213
            val emojiButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362213) ?: return@inflate null
            missingId = 2131362321
            val actionsGroup = ViewBindings.findChildViewById<Group>(view, 2131362321) ?: return@inflate null
            missingId = 2131362389
            val galleryButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362389) ?: return@inflate null
            missingId = 2131362391
            val messageEditText = ViewBindings.findChildViewById<AXEmojiEditText>(view, 2131362391) ?: return@inflate null
            missingId = 2131362392
            val stickerButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362392) ?: return@inflate null
            missingId = 2131362403
            val scrollDownButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362403) ?: return@inflate null
            missingId = 2131362445
            val statusTextView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362445) ?: return@inflate null
            missingId = 2131362498
            val membersButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362498) ?: return@inflate null
            missingId = 2131362499
            val onlineTextView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362499) ?: return@inflate null
            missingId = 2131362571
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362571) ?: return@inflate null
            missingId = 2131362652
            val sendSwitcher = ViewBindings.findChildViewById<ImageSwitcher>(view, 2131362652) ?: return@inflate null
            missingId = 2131362803
            val unreadTextView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362803) ?: return@inflate null
            ActivityChatBinding(
                view as ConstraintLayout, cameraButton, avatarImageView, backButton, nameTextView,
                frameImageView, dividerView, headerView, moreButton, emojiPopupLayout,
                emojiButton, actionsGroup, galleryButton, messageEditText, stickerButton,
                scrollDownButton, statusTextView, membersButton, onlineTextView, recyclerView,
                sendSwitcher, unreadTextView
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(binding.root)

        binding.backButton.setOnClickListener(ChatMenuClickListener(this, 6))

        // Registered with this activity as lifecycle owner, so the dispatcher stops calling it
        // once the activity is destroyed; while enabled it runs in place of the default back
        // behavior.
        onBackPressedDispatcher.addCallback(onBackPressed = ChatEventHandler(this, 5))

        // One listener instance serves the avatar, status, name and frame views, so a tap on any
        // of them has the same effect.
        val profileClickListener = ChatMenuClickListener(this, 5)
        binding.avatarImageView.setOnClickListener(profileClickListener)
        binding.statusTextView.setOnClickListener(profileClickListener)
        binding.nameTextView.setOnClickListener(profileClickListener)
        binding.frameImageView.setOnClickListener(profileClickListener)

        // For isPvGroup contacts the actions group and camera button are hidden; plain groups lose
        // only the camera button further down.
        if (viewModel.contact.isPvGroup) {
            binding.actionsGroup.visibility = View.GONE
            binding.cameraButton.visibility = View.GONE
        }

        val speedyLinearLayoutManager = SpeedyLinearLayoutManager()
        layoutManager = speedyLinearLayoutManager

        binding.recyclerView.layoutManager = speedyLinearLayoutManager
        // Tells RecyclerView that item changes never change its own size, so it can skip a full
        // layout request on adapter updates.
        binding.recyclerView.setHasFixedSize(true)

        // The adapter gets the list view and its callbacks before it is attached below.
        messageAdapter = MessageAdapter(this, binding.recyclerView)
        messageAdapter.also {
            it.onLoadMore = ChatActionLambda(this, 10)
            it.onItemClick = ChatEventHandler(this, 6)
            it.onMediaClick = AdapterCallback(0, this)
        }

        binding.recyclerView.also { recyclerView ->
            recyclerView.adapter = messageAdapter
            recyclerView.addOnScrollListener(this.scrollListener)
        }

        binding.recyclerView.addOnLayoutChangeListener(LayoutChangeListener(0, this))

        binding.sendSwitcher.also { switcher ->
            switcher.setFactory(ImageViewFactory(this, 0))

            // Users get the touch listener and one icon, other contacts no touch listener and
            // another icon.
            when {
                viewModel.contact.isUser -> {
                    switcher.setOnTouchListener(secondTouchListener)
                    switcher.setImageResource(2131231376)
                }

                else -> {
                    switcher.setOnTouchListener(null)
                    switcher.setImageResource(2131231412)
                }
            }

            switcher.inAnimation = AnimationUtils.loadAnimation(this, 2130772020)
            switcher.outAnimation = AnimationUtils.loadAnimation(this, 2130772017)
        }

        val context = AppContextHolder.get()
        // The preference defaults to "0" and a null value also falls back to "0". The string is
        // parsed with toByte, so a non-numeric value or one outside the byte range throws
        // NumberFormatException here.
        val fontValue = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_message_font", "0")
        fontStyle = FontHelper.getFont((fontValue ?: "0").toByte())
        binding.messageEditText.typeface = ResourcesCompat.getFont(this, fontStyle.first)
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so a scale of 1.0 gives 15sp and a scale of 1.2
        // gives 18sp.
        binding.messageEditText.setTextSize(2, fontStyle.second * 15.0f)

        animator = ValueAnimator.ofInt(0, 30).setDuration(2000)

        binding.messageEditText.run {
            // The watcher gets a boolean holder that starts at true and a long holder that starts
            // at 0, mutable values it can keep between text changes.
            addTextChangedListener(ChatInputWatcher(Ref.BooleanRef().also { it.element = true }, this@ChatActivity, Ref.LongRef()))
        }

        if (viewModel.contact.isGroup) {
            binding.cameraButton.visibility = View.GONE
        }

        binding.cameraButton.setOnClickListener(ChatMenuClickListener(this, 7))

        binding.stickerButton.setOnClickListener(ChatMenuClickListener(this, 0))

        binding.galleryButton.setOnClickListener(ChatMenuClickListener(this, 1))

        binding.scrollDownButton.setOnClickListener(ChatMenuClickListener(this, 3))

        // Swiping messages goes through an ItemTouchHelper with SwipeReplyCallback, attached for
        // every contact that is not isPvGroup.
        if (!viewModel.contact.isPvGroup) {
            val callback = ChatActivityListener(this)
            ItemTouchHelper(SwipeReplyCallback(this, callback)).attachToRecyclerView(binding.recyclerView)
        }

        messageAdapter.replyListener = MessageActionHandler(this)

        if (viewModel.contact.isGroup) {
            // The three lazies form a chain: groupDialog reads groupInfo, which reads messages.
            // None of them is computed here; the members button handler and the groupMembers
            // observer share these instances, so both see the same objects once they are first
            // read.
            val messages = lazy(ChatActionLambda(this, 8))
            val groupInfo = lazy(ChatDialogInitializer(this, messages, 1))
            val groupDialog = lazy(ChatDialogInitializer(this, groupInfo, 2))

            binding.membersButton.visibility = View.VISIBLE

            binding.membersButton.setOnClickListener(ViewClickRouter(6, ChatDialogInitializer(this, groupDialog, 0)))

            val observer = GroupMembersObserver(this, messages, groupInfo)
            viewModel.groupMembers.observe(this, Observer(observer))
        }

        binding.more.setOnClickListener(ChatMenuClickListener(this, 4))

        // LiveData observed with this activity as owner delivers only while the activity is at
        // least started and drops the observer when it is destroyed.
        viewModel.typingStatus.observe(this, Observer(ChatEventHandler(this, 2)))

        viewModel.messageList.observe(this, Observer(ChatEventHandler(this, 1)))

        viewModel.contactUpdates.observe(this, Observer(ChatResourceObserver(this)))

        viewModel.errorMessage.observe(this, Observer(ChatEventHandler(this, 0)))

        utils.FlowUtils.collect(viewModel.events, this, Observer(ChatEventHandler(this, 3)))
    }

    /**
     * The earlier refresh job is cancelled before a new one is launched on the IO dispatcher, so
     * repeated onStart calls don't leave an older loop running. isOpen is a companion field,
     * shared by every instance.
     */
    override fun onStart() {
        super.onStart()

        started = true

        val model = viewModel
        ChatViewModel.isOpen = true
        model.refreshJob?.cancel(null)
        model.refreshJob = model.viewModelScope.launch(model.ioDispatcher) { model.refreshWhileOpen() }
    }

    /**
     * Reverses onStart, then pauses playback, hides the keyboard if a view has focus, and closes
     * the emoji popup.
     */
    override fun onStop() {
        super.onStop()

        started = false

        val model = viewModel
        ChatViewModel.isOpen = false
        model.refreshJob?.cancel(null)

        (messageAdapter.exoPlayer as ExoPlayer).pause()

        currentFocus?.let { view ->
            (getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }

        binding.emojiPopupLayout.dismiss()
    }

    /**
     * A released ExoPlayer cannot be used again, so this happens only at destroy; onStop just
     * pauses.
     */
    override fun onDestroy() {
        super.onDestroy()

        (messageAdapter.exoPlayer as ExoPlayer).release()
    }

    /**
     * The list is cast to MediaItem without checking its element type. Each item is launched in
     * App.appScope rather than the activity's scope, so the work is not cancelled when this
     * activity is destroyed. Videos go to PhotoMessageSender and all other items to
     * PhotoMessageUploader, and then the composer is reset.
     */
    override fun onResult(mediaList: List<*>) {
        viewModel.let {
            for (mediaItem in mediaList as List<MediaItem>) {
                when {
                    mediaItem.isVideo -> App.appScope.launch(it.ioDispatcher, block = { PhotoMessageSender(it, mediaItem)() })
                    else -> App.appScope.launch(it.ioDispatcher, block = { PhotoMessageUploader(it, mediaItem)() })
                }
            }
        }

        setComposerState(true)
    }

    override fun onComplete() {
        viewModel.loadMore()
    }

    override fun onEmpty() {
        pendingJob?.cancel(null)

        pendingJob = lifecycleScope.launch { periodicRefresh(this@ChatActivity, 4) }
    }

    override fun onClear() {
        pendingJob?.cancel(null)
    }

    /**
     * Removes the reply bar if one is found under R.id.frameReply and restores the input
     * background. With reset false it stops there; showReply calls it that way so a previous bar
     * is gone before a new one is added.
     */
    fun setComposerState(reset: Boolean) {
        findViewById<View>(R.id.frameReply)?.also { replyView ->
            binding.root.removeView(replyView)
            binding.messageEditText.setBackgroundResource(2131231546)
        }

        if (!reset) return

        ConstraintSet().also {
            it.clone(binding.root)

            // 7 is ConstraintSet.END, so the input's start is tied to the camera button's end
            // again, undoing the parent constraint that showReply sets.
            it.connect(binding.messageEditText.id, ConstraintSet.START, binding.cameraButton.id, 7)

            it.applyTo(binding.root)
        }

        val value = TypedValue()
        // The attribute is resolved through references, and value.data is used as the button tint
        // color.
        theme.resolveAttribute(2130969064, value, true)
        val tintList = ColorStateList.valueOf(value.data)

        binding.galleryButton.backgroundTintList = tintList
        binding.stickerButton.backgroundTintList = tintList
        binding.cameraButton.backgroundTintList = tintList

        // With an empty input the three buttons keep their visibility; with text they are hidden.
        if (binding.messageEditText.length() <= 0) return

        binding.galleryButton.visibility = View.GONE
        binding.stickerButton.visibility = View.GONE
        binding.cameraButton.visibility = View.GONE
    }

    /**
     * The reply layout adds a bar with the sender and a preview that depends on the message type;
     * setComposerState(true) undoes it.
     */
    fun showReply(message: Message, onClose: () -> Unit) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        // 0 is ConstraintSet.PARENT_ID and 6 is START, so while a reply is shown the input starts
        // at the parent's edge rather than after the camera button.
        constraintSet.connect(binding.messageEditText.id, ConstraintSet.START, 0, 6)
        constraintSet.applyTo(binding.root)

        val tintList = ColorStateList.valueOf(ThemeUtils.getColor(this, 2130969074))
        binding.galleryButton.backgroundTintList = tintList
        binding.stickerButton.backgroundTintList = tintList
        binding.cameraButton.backgroundTintList = tintList

        setComposerState(false)

        val root: ViewGroup = binding.root
        val replyView = layoutInflater.inflate(2131558576, null, false)
        var missingId = 2131362041
        // Same missingId scheme as in onCreate. On success the block returns from showReply
        // itself, so the throw after it is reached only when a lookup fails. The second lookup
        // only checks that the view exists.
        run inflate@{
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(replyView, 2131362041) ?: return@inflate
            val replyLayout = replyView as ConstraintLayout
            missingId = 2131362582
            ViewBindings.findChildViewById<View>(replyView, 2131362582) ?: return@inflate
            missingId = 2131362583
            val replyImage = ViewBindings.findChildViewById<SimpleDraweeView>(replyView, 2131362583) ?: return@inflate
            missingId = 2131362584
            val senderText = ViewBindings.findChildViewById<AXEmojiTextView>(replyView, 2131362584) ?: return@inflate
            missingId = 2131362585
            val replyText = ViewBindings.findChildViewById<AXEmojiTextView>(replyView, 2131362585) ?: return@inflate

            // Width 0 means match constraints in ConstraintLayout and -2 is WRAP_CONTENT, so the
            // bar's width comes from its start and end constraints.
            val params = ConstraintLayout.LayoutParams(0, -2)
            val anchor = anchorView
            // With no voice panel the bar matches the input's width, sits above it, and the input
            // takes focus and opens the keyboard. With a panel the bar spans the parent and sits
            // above the panel, and the keyboard is not opened.
            if (anchor == null) {
                params.startToStart = binding.messageEditText.id
                params.endToEnd = binding.messageEditText.id
                params.bottomToTop = binding.messageEditText.id
                binding.messageEditText.requestFocus()
                val editText = binding.messageEditText
                (getSystemService("input_method") as InputMethodManager).showSoftInput(editText, 0)
            } else {
                params.startToStart = 0
                params.endToEnd = 0
                params.bottomToTop = anchor.id
            }
            root.addView(replyLayout, params)

            binding.messageEditText.setBackgroundResource(2131230856)
            senderText.text = message.senderName

            // Types 16, 4 and 20 show only a fixed string in an accent color. Type 6 adds a .png
            // preview built from the media path. Any other type shows the message text in its own
            // font and, if there is a media path, an image.
            val type = message.type.toInt()
            if (type == 16) {
                replyText.setText(2131952187)
                replyText.setTextColor(ThemeUtils.getColor(this, 2130969033))
            } else if (type == 4) {
                replyText.setText(2131952244)
                replyText.setTextColor(ThemeUtils.getColor(this, 2130969033))
            } else if (type == 6) {
                replyText.setText(2131952240)
                replyText.setTextColor(ThemeUtils.getColor(this, 2130969033))
                replyImage.visibility = View.VISIBLE
                // The last dot and the extension after it are replaced, so "clip.mp4" becomes
                // "clip.png". A path without a dot keeps its whole text, so "clip" becomes
                // "clip.png".
                val imagePath = message.mediaPath.substringBeforeLast(".") + ".png"
                replyImage.setImageURI(if (!URLUtil.isFileUrl(imagePath)) "https://media.example/user/" + imagePath else imagePath)
            } else if (type != 20) {
                val fontPair = messageAdapter.getFontPair(message.font)
                replyText.typeface = fontPair.first
                // The message font's scale applies to a base of 12.5sp, so a scale of 1.2 gives
                // 15sp.
                replyText.setTextSize(2, fontPair.second * 12.5f)
                replyText.text = message.text
                val mediaPath = message.mediaPath
                if (mediaPath.length > 0) {
                    replyImage.setImageURI("https://media.example/user/" + mediaPath)
                    replyImage.visibility = View.VISIBLE
                }
            } else {
                replyText.setText(2131951795)
                replyText.setTextColor(ThemeUtils.getColor(this, 2130969033))
            }

            // Tapping the close icon only calls onClose through the router; showReply itself never
            // removes the bar.
            closeButton.setOnClickListener(ViewClickRouter(6, onClose))
            return
        }
        throw NullPointerException("Missing required view with ID: " + replyView.resources.getResourceName(missingId))
    }

    fun runAndHideKeyboard(action: () -> Unit) {
        // lifecycleScope starts on the main thread, and yield suspends the coroutine until this
        // method returns, so the action runs after the keyboard is hidden and the popup dismissed.
        lifecycleScope.launch { yield(); action() }

        currentFocus?.let { view ->
            (getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }

        binding.emojiPopupLayout.dismiss()
    }

    // Walks back from the given position and marks received chat messages as seen
    fun markMessagesSeen(position: Int) {
        // The walk starts at position and goes toward index 0. Items that aren't received chat
        // messages (transfer 2 and isChatMessage) are skipped without stopping it, and the first
        // received message with delivery 3 or 4 ends it.
        if (started) {
            val seenMessages = ArrayList<Message>()
            for (index in position downTo 0) {
                try {
                    val message = messageAdapter.getItem(index) as Message?
                    if (message != null && message.transfer.toInt() == 2 && message.isChatMessage()) {
                        if (message.delivery.toInt() == 4 || message.delivery.toInt() == 3) {
                            break
                        }
                        // Example: position 5, items 5 and 4 are received with another delivery
                        // value, and item 3 has delivery 3. Items 5 and 4 are set to 3, unread
                        // drops by 2, and the walk stops at 3.
                        message.delivery = 3
                        seenMessages.add(message)
                        if (unread > 0) {
                            unread--
                            binding.unreadTextView.text = unread.toString()
                        }
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }

            if (seenMessages.isNotEmpty()) {
                val model = viewModel
                // isLast is true only when position is the adapter's last index.
                val isLast = position == messageAdapter.itemCount - 1
                // For contacts that are not users, messages are still marked 3 locally and unread
                // still drops, but markSeen is not called.
                if (model.contact.isUser) {
                    App.appScope.launch(model.ioDispatcher) { model.markSeen(seenMessages, isLast) }
                }
            }
        }
    }

    /**
     * Non-user contacts have the status view hidden. For users with onlineTime 0 the text is
     * cleared and the background depends on gender: 1 and 2 each get their own, and any other
     * value returns early and keeps the previous background. For a non-zero onlineTime the text
     * shows the time elapsed since then.
     */
    fun updateOnlineStatus(contact: Contact) {
        if (contact.isUser) {
            val statusView: AppCompatTextView
            val background: Int
            if (contact.onlineTime == 0L) {
                binding.onlineTextView.text = ""
                val gender = contact.gender.toInt()
                if (gender == 1) {
                    statusView = binding.onlineTextView
                    background = 2131231436
                } else {
                    if (gender != 2) {
                        return
                    }
                    statusView = binding.onlineTextView
                    background = 2131231433
                }
            } else {
                // Example: an onlineTime 60000 ms before now passes 60000 to formatElapsed.
                binding.onlineTextView.text = TimeHelper.formatElapsed(System.currentTimeMillis() - contact.onlineTime)
                statusView = binding.onlineTextView
                background = 2131231435
            }
            statusView.setBackgroundResource(background)
        } else {
            binding.onlineTextView.visibility = View.GONE
        }
    }

    /**
     * Does nothing while a voice panel is shown. The flag is held in a BooleanRef so the callbacks
     * can read it later; the permission request runs them when the user answers, and the request
     * object decides which one runs.
     */
    fun requestRecordPermission(startRecording: Boolean) {
        val startRef = Ref.BooleanRef()
        startRef.element = startRecording
        if (anchorView == null) {
            val request = request.PermissionRequest(permission.PermissionCallback(0, this))
            request.permissions = arrayOf("android.permission.RECORD_AUDIO")
            request.explainReason = true
            request.setExplanation(2131951670, 2131231377, 0)
            request.setSettingsMessage(2131951671)
            request.onDenied = ChatActivityAction(this, 12)
            request.onPermanentlyDenied = { ChatBarTask(startRef, this).run() }
            request.request { ChatBarTask(this, startRef).run() }
        }
    }
}
