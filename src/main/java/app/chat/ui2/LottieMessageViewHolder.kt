/*
 * Shows an animated sticker message. bind runs the base binding, then builds and starts a new
 * animation from the message's media path on every bind. For transfer 2 it also fills the avatar
 * and the rank badge. applyReplyBubble colors the bubble from bubbleColorEnd, with -100 falling
 * back to an adapter color.
 */
package app.chat.ui2

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.aghajari.rlottie.AXrLottieImageView
import com.aghajari.rlottie.AXrLottieDrawable
import app.media.MediaUtils
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message


open class LottieMessageViewHolder(adapter: MessageAdapter, view: View, isOwn: Boolean) : MessageViewHolder(adapter, view, isOwn) {

    @JvmField
    val lottieView: AXrLottieImageView = view.findViewById(R.id.lottie_view)
    private val bubbleView = view.findViewById<View>(R.id.bubble_view)

    override fun applyReplyBubble(m: Message) {
        bubbleView?.let { view ->
            val gradient = view.background.mutate() as GradientDrawable

            // -100 uses the adapter's date color for transfer 1 and its name color otherwise; any
            // other color is lightened and used for both gradient stops.
            val color = m.bubbleColorEnd.let {
                when (it) {
                    -100 -> if (m.transfer.toInt() == 1) {
                        adapter.dateColor.value as Int
                    } else adapter.nameColor.value as Int
                    else -> MediaUtils.lightenColor(it)
                }
            }

            gradient.colors = intArrayOf(color, color)
        }
    }

    override fun findAnchorView(): View? = null

    open fun loadLottie(m: Message) {
        m.mediaPath.let {

            val baseUrl = "https://app.example/user/"
            // The media path is always appended to the fixed remote base; unlike the image holder,
            // there is no file-URL check.
            val lottie = AXrLottieDrawable(AXrLottieDrawable.Builder(baseUrl + it).load(baseUrl + it).setLoopCount(-1)
                .also {
                    val width = adapter.receivedBubbleStyle.value as Int
                    val height = adapter.receivedBubbleStyle.value as Int

                    // Both dimensions come from the adapter's receivedBubbleStyle value. If that
                    // value is not positive, the builder throws a RuntimeException and the bind
                    // fails.
                    if (width > 0 && height > 0)
                        it.setSize(width, height)
                    else throw RuntimeException("lottie width and height must be > 0")
                })

            lottieView.setLottieDrawable(lottie)
            lottieView.playAnimation()
        }
    }

    override fun bind(m: Message, updateView: Boolean) {
        super.bind(m, updateView)

        loadLottie(m)

        if (m.transfer.toInt() == 2) {
            avatarView?.setImageURI(m.getAvatar())
            bindRankBadge(m, true)
        }
    }
}
