/*
 * Shows a chat's messages in a RecyclerView, picking a holder class and layout for each row from
 * the message's transfer, type and reply state, and leaving the actual binding to the holders.
 * Holders call back into the adapter for shared styles, typefaces, text sizes, the single audio
 * player and the click, menu and reply listeners. Binding the top row once posts the load-more
 * callback to the RecyclerView. Recycling stops animations, audio jobs and upload-work observers.
 * New lists are copied before ListAdapter diffs them, and scrollToMessage searches the current
 * list from the end to jump to a message and highlight it.
 */
package app.chat.ui2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.view.component.SpeedyLinearLayoutManager
import androidx.media3.exoplayer.ExoPlayer
import app.network.ServiceLocator
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import ui.ReplyListener
import java.util.UUID
import java.util.WeakHashMap

/**
 * The diff callback comes from the companion object and is cast to ListAdapter's item callback
 * type, so the list contents and item comparisons are driven by ItemDiffCallback(2).
 */
class MessageAdapter(
    @JvmField val context: Context,
    @JvmField val recyclerView: RecyclerView
) : ListAdapter<Message, BasicMessageHolder>(DIFF_CALLBACK as androidx.recyclerview.widget.DiffUtil.ItemCallback<Message>) {

    @JvmField
    var currentUser: OwnerUser? = null
    /**
     * bindMessage sets this to true the first time the top row is bound while more than two items
     * are shown. Nothing in this class sets it back to false, so the load-more request fires once
     * unless outside code clears the flag.
     */
    @JvmField
    var prefetchRequested = false
    // Set while the chat jumps to a searched or replied message (ChatSuspendLambda).
    @JvmField
    var jumpMode = false

    /**
     * bindMessage reads this, not onLoadMore. It can be assigned directly, but the onLoadMore
     * setter below overwrites it.
     */
    var topListener: (() -> Unit)? = null
    // Set by ChatActivity. Loading older messages runs when the top row is bound (through topListener).
    var onLoadMore: (() -> Any?)? = null
        set(value) {
            field = value
            // Wraps the loader so its result is dropped and the callback returns Unit. Assigning
            // null to onLoadMore also clears topListener.
            topListener = value?.let { load -> { load(); Unit } }
        }
    var onItemClick: ((Any?) -> Any?)? = null
    var onMediaClick: (() -> Any?)? = null
    @JvmField var menuListener: ((View, Message) -> Unit)? = null
    @JvmField var selectionListener: ((Message) -> Unit)? = null
    @JvmField var replyListener: ReplyListener? = null

    // Each value comes from LazyResourceSupplier(this, kind), read once on first use.
    @JvmField val sentBubbleStyle = lazy(LazyResourceSupplier(this, 28))
    @JvmField val receivedBubbleStyle = lazy(LazyResourceSupplier(this, 27))
    @JvmField val systemBubbleStyle = lazy(LazyResourceSupplier(this, 17))
    val replyBubbleStyle: String by lazy { LazyResourceSupplier(this, 18).invoke() as String }

    val leftAvatarStyle: String by lazy { LazyResourceSupplier(this, 19).invoke() as String }
    val rightAvatarStyle: String by lazy { LazyResourceSupplier(this, 29).invoke() as String }

    @JvmField val linkStyle = lazy(LazyResourceSupplier(this, 1))
    val editedStr: String by lazy { LazyResourceSupplier(this, 2).invoke() as String }
    @JvmField val titleStyle = lazy(LazyResourceSupplier(this, 10))

    /**
     * Only getFontPair reads these six typefaces, one for each style byte from 0 to 5.
     */
    private val defaultTypeface by lazy { LazyResourceSupplier(this, 21).invoke() as Typeface }
    private val boldTypeface by lazy { LazyResourceSupplier(this, 22).invoke() as Typeface }
    private val italicTypeface by lazy { LazyResourceSupplier(this, 23).invoke() as Typeface }
    private val mediumTypeface by lazy { LazyResourceSupplier(this, 24).invoke() as Typeface }
    private val lightTypeface by lazy { LazyResourceSupplier(this, 25).invoke() as Typeface }
    private val condensedTypeface by lazy { LazyResourceSupplier(this, 26).invoke() as Typeface }

    /**
     * Both fields are filled once in init from the context's theme, so a theme change after
     * construction is not picked up.
     */
    @JvmField val textColorPrimary: Int
    @JvmField val textColorSecondary: Int

    init {
        val tv = TypedValue()
        // resolveRefs is true, so a reference is followed to its final value. If the attribute is
        // missing, resolveAttribute returns false and tv.data keeps its default of 0, which then
        // becomes the colour.
        context.theme.resolveAttribute(2130969008, tv, true)
        textColorPrimary = tv.data
        val tv2 = TypedValue()
        context.theme.resolveAttribute(2130969007, tv2, true)
        textColorSecondary = tv2.data
    }

    val maxBubbleWidth: Int by lazy { LazyResourceSupplier(this, 4).invoke() as Int }
    val bubbleColor: Int by lazy { LazyResourceSupplier(this, 5).invoke() as Int }
    val bubbleRadius: Int by lazy { LazyResourceSupplier(this, 6).invoke() as Int }
    val bubblePadding: Int by lazy { LazyResourceSupplier(this, 7).invoke() as Int }
    @JvmField val dateColor = lazy(LazyResourceSupplier(this, 8))
    @JvmField val nameColor = lazy(LazyResourceSupplier(this, 9))
    val titleColor: Int by lazy { LazyResourceSupplier(this, 11).invoke() as Int }
    val timeColor: ColorStateList by lazy { LazyResourceSupplier(this, 12).invoke() as ColorStateList }

    val accentColor: ColorStateList by lazy { LazyResourceSupplier(this, 13).invoke() as ColorStateList }
    // Audio rows decode their waveforms on this dispatcher, one at a time under this lock.
    val regularFont = Dispatchers.IO
    val mediumFont = Mutex()
    // One player for all audio rows, so starting one message stops the previous one. It streams
    // through the app's OkHttp client, as images do (media hosts, authorization).
    val exoPlayer: ExoPlayer by lazy {
        // Built on the first read of exoPlayer, so the player is only created when an audio row
        // needs it.
        val dataSource = DefaultDataSource.Factory(context, OkHttpDataSource.Factory(ServiceLocator.client.value))
        ExoPlayer.Builder(context).setMediaSourceFactory(DefaultMediaSourceFactory(dataSource)).build()
    }

    private var pendingScrollPosition = -1

    // The message each holder was last fully bound to, read when the holder is recycled.
    private val boundMessages = WeakHashMap<BasicMessageHolder, Message>()

    // Text made only of characters from U+07D0 upwards (such as emoji) gets a larger size that shrinks with length.
    fun getTextSizes(message: Message): Triple<Float, Float, Boolean> {
        // The base sizes are 15 and 22 plus the message's extra size. They are kept as they are
        // whenever any UTF-16 unit below U+07D0 appears in the text.
        var textSize = message.extraTextSize + 15.0f
        var largeTextSize = message.extraTextSize + 22.0f
        val text = message.text
        var hasLowChar = false
        for (index in 0 until text.length) {
            if (text[index] < '\u07d0') {
                hasLowChar = true
                break
            }
        }
        // Example with extraTextSize 0 and text made of two emoji (four UTF-16 units):
        // largeTextSize is max(22, 36 − 3) = 33 and textSize is 22.11. Empty text also takes this
        // branch and gets max(22, 37) = 37 and 24.79. The third value returned reports whether the
        // normal sizes were kept.
        if (!hasLowChar) {
            largeTextSize = maxOf(
                largeTextSize,
                (message.extraTextSize + 36).toFloat() - (message.text.length - 1)
            )
            textSize = 0.67f * largeTextSize
        }
        return Triple(textSize, largeTextSize, hasLowChar)
    }

    // Holders and listeners read rows through these.
    public override fun getItem(position: Int): Message = super.getItem(position)

    fun getMessageAt(position: Int): Message? = currentList.getOrNull(position)

    override fun getItemViewType(position: Int): Int {
        // The sign records whether the message has a reply, and the magnitude is transfer + type.
        // For example, a sum of 104 maps to GenericMessageHolder, and with a reply it becomes
        // -104, which uses that holder's reply layout.
        val item = getItem(position) ?: Message()
        return if (item.hasReply()) {
            -(item.transfer + item.type)
        } else {
            item.transfer + item.type
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicMessageHolder {
        // Views are inflated with attachToRoot false, as RecyclerView adds them itself. Any view
        // type not listed below falls through to a plain TextMessageViewHolder.
        val inflater = LayoutInflater.from(context)

        return when (viewType) {
            -22 -> TextMessageViewHolder(this, inflater.inflate(2131558539, parent, false), true, 0)
            // Types ±22 and ±2 share the same pair of layouts, as do ±21 and ±1. They differ only
            // in the last constructor argument, 0 versus 2. A negative type passes true for the
            // reply variant.
            22 -> TextMessageViewHolder(this, inflater.inflate(2131558538, parent, false), false, 0)
            -21 -> TextMessageViewHolder(this, inflater.inflate(2131558541, parent, false), true, 0)
            21 -> TextMessageViewHolder(this, inflater.inflate(2131558540, parent, false), false, 0)

            -2 -> TextMessageViewHolder(this, inflater.inflate(2131558539, parent, false), true, 2)
            -1 -> TextMessageViewHolder(this, inflater.inflate(2131558541, parent, false), true, 2)
            1 -> TextMessageViewHolder(this, inflater.inflate(2131558540, parent, false), false, 2)
            2 -> TextMessageViewHolder(this, inflater.inflate(2131558538, parent, false), false, 2)

            -8 -> ImageMessageViewHolder2(this, inflater.inflate(2131558544, parent, false), true)
            8 -> ImageMessageViewHolder2(this, inflater.inflate(2131558543, parent, false), false)
            -7 -> ImageMessageViewHolder2(this, inflater.inflate(2131558546, parent, false), true)
            7 -> ImageMessageViewHolder2(this, inflater.inflate(2131558545, parent, false), false)

            -4 -> ImageMessageViewHolder(this, inflater.inflate(2131558519, parent, false), true)
            4 -> ImageMessageViewHolder(this, inflater.inflate(2131558518, parent, false), false)
            -3 -> ImageMessageViewHolder(this, inflater.inflate(2131558521, parent, false), true)
            3 -> ImageMessageViewHolder(this, inflater.inflate(2131558520, parent, false), false)

            -6 -> AudioMessageViewHolder(this, inflater.inflate(2131558548, parent, false), true)
            6 -> AudioMessageViewHolder(this, inflater.inflate(2131558547, parent, false), false)
            -5 -> AudioMessageViewHolder(this, inflater.inflate(2131558550, parent, false), true)
            5 -> AudioMessageViewHolder(this, inflater.inflate(2131558549, parent, false), false)

            52 -> MessageStatusViewHolder(this, inflater.inflate(2131558517, parent, false))
            102 -> UserMessageViewHolder(this, inflater.inflate(2131558533, parent, false))

            -104 -> GenericMessageHolder(this, inflater.inflate(2131558532, parent, false), true)
            -110 -> ImageMessageHolder(this, inflater.inflate(2131558535, parent, false), true)
            -112 -> LottieMessageHolder(this, inflater.inflate(2131558530, parent, false), true)
            -106 -> ThumbMessageHolder(this, inflater.inflate(2131558528, parent, false), true)
            -108 -> LinkMessageHolder(this, inflater.inflate(2131558537, parent, false), true)

            // The reply variants above pass true, and these non-reply ones leave that argument at
            // its default.
            104 -> GenericMessageHolder(this, inflater.inflate(2131558531, parent, false))
            110 -> ImageMessageHolder(this, inflater.inflate(2131558534, parent, false))
            112 -> LottieMessageHolder(this, inflater.inflate(2131558529, parent, false))
            106 -> ThumbMessageHolder(this, inflater.inflate(2131558527, parent, false))
            108 -> LinkMessageHolder(this, inflater.inflate(2131558536, parent, false))

            // 17 and 18 use different layouts. In both cases the negated type passes true and gets
            // its own layout.
            17 -> LottieMessageViewHolder(this, inflater.inflate(2131558524, parent, false), false)
            -17 -> LottieMessageViewHolder(this, inflater.inflate(2131558525, parent, false), true)
            18 -> LottieMessageViewHolder(this, inflater.inflate(2131558522, parent, false), false)
            -18 -> LottieMessageViewHolder(this, inflater.inflate(2131558523, parent, false), true)

            56 -> LoadingViewHolder(this, inflater.inflate(2131558542, parent, false))
            // Types 60 and 58 share one layout and a plain BasicMessageHolder. For 58, the
            // inflated view is stretched to fill the parent's height.
            60 -> BasicMessageHolder(inflater.inflate(2131558561, parent, false))
            58 -> {
                val view = LayoutInflater.from(context).inflate(
                    2131558561, parent, false
                ).apply {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                BasicMessageHolder(view)
            }
            // Types 52, 61 and 62 all produce the same status holder and layout.
            61 -> MessageStatusViewHolder(this, inflater.inflate(2131558517, parent, false))
            54 -> ContactViewHolder(this, inflater.inflate(2131558526, parent, false))
            62 -> MessageStatusViewHolder(this, inflater.inflate(2131558517, parent, false))

            else -> TextMessageViewHolder(this, inflater.inflate(2131558538, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BasicMessageHolder, position: Int) {
        bindMessage(holder, position)
    }

    override fun onBindViewHolder(
        holder: BasicMessageHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind. Any payload, such as the byte 4 sent by
        // scrollToMessage, goes to bindWithPayloads instead. That path does not update
        // boundMessages, so the map keeps the message from the last full bind.
        if (payloads.isEmpty()) {
            bindMessage(holder, position)
        } else {
            val message = getItem(position) ?: Message()
            val bindReplyData = true
            holder.bindWithPayloads(message, payloads, bindReplyData)
        }
    }

    fun bindMessage(holder: BasicMessageHolder, position: Int) {
        val message = getItem(position) ?: Message()

        val updateExisting = true
        holder.bind(message, updateExisting)
        // Weak keys let holders that have been garbage collected drop out of the map.
        // onViewRecycled uses this entry to decide whether an image holder's work observer must be
        // removed.
        boundMessages[holder] = message

        // With two messages, binding row 0 does nothing, and with three or more it requests older
        // messages once. The call is posted because changing adapter data while RecyclerView is
        // binding or laying out is not allowed.
        if (position <= 0 && !prefetchRequested && itemCount > 2) {
            prefetchRequested = true
            if (topListener != null) {
                recyclerView.post { topListener?.invoke() }
            }
        }
    }

    fun submitMessages(messages: List<Message>?) {
        // A null list is ignored and the current rows stay as they are. The copy gives ListAdapter
        // a new list instance, since it ignores a resubmitted identical instance and would
        // otherwise miss changes made to a list the caller reuses. Failures are printed and
        // swallowed.
        if (messages == null) return
        try {
            val newList = ArrayList(messages)
            submitList(newList, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun submitMessagesThen(messages: List<Message>?, onDone: Runnable?) {
        // onDone runs after the diff is committed. When messages is null, or the submit throws,
        // onDone never runs.
        if (messages == null) return
        try {
            val newList = ArrayList(messages)
            submitList(newList, onDone)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps a style byte to a typeface and a size factor. For example, 3 gives the medium typeface
     * with 1.44. Null or any value outside 0 to 5 gives the default typeface with 1.0.
     */
    fun getFontPair(style: Byte?): Pair<Typeface, Float> {
        return when {
            style == 0.toByte() -> Pair(defaultTypeface, 1.0f)
            style == 1.toByte() -> Pair(boldTypeface, 1.17f)
            style == 2.toByte() -> Pair(italicTypeface, 1.22f)
            style == 3.toByte() -> Pair(mediumTypeface, 1.44f)
            style == 4.toByte() -> Pair(lightTypeface, 1.14f)
            style == 5.toByte() -> Pair(condensedTypeface, 1.5f)
            else -> Pair(defaultTypeface, 1.0f)
        }
    }

    /**
     * Only three holder kinds need cleanup here, and every other holder is recycled without any
     * extra work.
     */
    override fun onViewRecycled(holder: BasicMessageHolder) {
        when (holder) {
            is LottieMessageViewHolder -> {
                val lottieView = holder.lottieView
                lottieView.stopAnimation()
            }

            is AudioMessageViewHolder -> {
                val ctrl = holder.playerController
                val job = ctrl.playbackJob
                if (job != null) {
                    // Cancelling the job stops work for the old message. Removing the controller
                    // from its player means a recycled row no longer reacts to playback events
                    // meant for another message.
                    job.cancel(null)
                }
                ctrl.player.removeListener(ctrl)
            }

            is ImageMessageViewHolder2 -> {
                // If this holder has no entry in boundMessages, the return skips the observer
                // removal.
                val adapter = holder.messageAdapter
                try {
                    // The message is the one this holder was last bound to. A context that is
                    // not an AppCompatActivity lands in the catch below.
                    adapter.boundMessages.remove(holder) ?: return
                    // This removes the holder's observer of the upload work it last followed,
                    // so a recycled view stops receiving that job's updates.
                    holder.workInfo?.removeObservers(adapter.context as AppCompatActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback(2)

        @JvmStatic
        fun scrollToMessage(adapter: MessageAdapter, messageId: String?, smooth: Boolean): String? {
            val recyclerView = adapter.recyclerView
            try {
                val list = adapter.currentList
                var lastMessageId: String? = null
                val size = list.size
                var i = size - 1

                while (i >= 0) {
                    val message = list[i]
                    if (message.isChatMessage()) {
                        lastMessageId = message.uid
                    }
                    if (messageId == message.uid) {
                        val layoutManager = recyclerView.layoutManager
                        // Smooth scrolling is only used within 50 rows of the end. With 200 rows,
                        // index 160 is 39 rows away and scrolls smoothly, while index 100 is 99
                        // rows away and jumps, placing the row at the top with offset 0. A layout
                        // manager that is not linear gets no scroll, but the row is still
                        // highlighted.
                        if (smooth && size - 1 - i < 50) {
                            if (layoutManager is SpeedyLinearLayoutManager) {
                                val lm = layoutManager
                                lm.smoothScrollEnabled = true
                                // Smooth scrolling is switched on for this one scroll, and the
                                // callback handed to the layout manager switches it back off.
                                lm.smoothScroller = { lm.smoothScrollEnabled = false }
                            }
                            // The posted lambdas capture the var i. The method returns right
                            // after, so i still holds the found index when they run.
                            recyclerView.post { adapter.recyclerView.smoothScrollToPosition(i) }
                        } else if (layoutManager is LinearLayoutManager) {
                            recyclerView.post { layoutManager.scrollToPositionWithOffset(i, 0) }
                        }
                        // The flag is set on the message object inside the current list. Payload 4
                        // then reaches bindWithPayloads for that row instead of a full rebind.
                        message.hasFade = true
                        adapter.notifyItemChanged(i, 4.toByte())
                        return null
                    }
                    i--
                }

                return lastMessageId
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
