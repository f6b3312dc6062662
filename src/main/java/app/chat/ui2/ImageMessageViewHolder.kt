/*
 * Shows an image message. bind sizes the image from the adapter's width limit and the stored
 * aspect ratio, then loads it, while bindTime and applyReplyBubble color the delivery icon and the
 * bubble. Paths that are not file URLs are resolved against a fixed remote base, both when loading
 * and when a tap opens the full-screen viewer. loadImage is open, so subclasses can change how the
 * image is fetched.
 */
package app.chat.ui2

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.webkit.URLUtil
import app.media.MediaUtils
import app.util2.PhotoLauncher
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

open class ImageMessageViewHolder(adapter: MessageAdapter, view: View, isOwn: Boolean) : MessageViewHolder(adapter, view, isOwn) {
    @JvmField
    val imageView: SimpleDraweeView = view.findViewById(R.id.image_view)
    @JvmField
    val progressView = view.findViewById<CircularProgressIndicator>(R.id.progress_view)
    private val bubbleView = view.findViewById<View>(R.id.bubble_view)

    override fun bindTime(m: Message) {
        val sdf = SimpleDateFormat("H:mm", Locale.getDefault())
        timeView.text = sdf.format(Date(m.time))
        // Only messages with transfer 1 get delivery styling; for any other value the time is set
        // and the method stops.
        if (m.transfer.toInt() != 1) return
        // -100 selects the adapter's default color
        val color = m.bubbleColorStart.let {
            when (it) {
                -100 -> adapter.titleColor
                else -> it
            }
        }

        deliveryIcon?.setImageTintList(ColorStateList.valueOf(color))

        // Delivery 4 and 3 show check icons, 2 shows a clock plus the progress spinner, and 5
        // shows an error icon and swaps the image for a not-supported placeholder. Any other code
        // leaves the icon and spinner as they were.
        when (m.delivery.toInt()) {
            4 -> {
                deliveryIcon?.setImageResource(R.drawable.ic_done_all)
                progressView?.visibility = View.GONE
            }
            3 -> {
                deliveryIcon?.setImageResource(R.drawable.ic_current_check)
                progressView?.visibility = View.GONE
            }
            2 -> {
                deliveryIcon?.setImageResource(R.drawable.ic_access_time)
                progressView?.visibility = View.VISIBLE
            }
            5 -> {
                deliveryIcon?.setImageResource(R.drawable.ic_error_outline)
                progressView?.visibility = View.GONE
                imageView.setActualImageResource(R.drawable.ic_baseline_image_not_supported_24)
            }
        }
    }

    open fun loadImage(m: Message) {
        var url = m.mediaPath

        if (!URLUtil.isFileUrl(url)) {
            url = "https://app.example/user/${url}"
        }

        imageView.setImageURI(url)
    }

    override fun bind(m: Message, updateView: Boolean) {
        super.bind(m, updateView)

        // Delivery 5 skips both sizing and loading, so the image view keeps its earlier layout and
        // is not reloaded.
        if (m.delivery.toInt() != 5) {
            val ratio = m.mediaAspectRatio
            val params = imageView.layoutParams
            val maxWidth = (adapter.systemBubbleStyle.value as Number).toFloat()
            // The width is capped at the limit and the height follows the ratio. With a limit of
            // 200 and ratio 1.5, the width is min(300, 200) = 200 and the height is 133. With
            // ratio 0.5 the size is 100 by 200.
            params.width = min(maxWidth * ratio, maxWidth).toInt()
            params.height = (params.width / ratio).toInt()

            loadImage(m)
        }

        if (m.transfer.toInt() == 2) {
            avatarView?.setImageURI(m.getAvatar())
            bindRankBadge(m, true)
        }
    }

    override fun findAnchorView(): View? {
        return null
    }

    override fun applyReplyBubble(m: Message) {
        bubbleView?.let { view ->
            val gradient = view.background.mutate() as GradientDrawable

            // -100 picks the adapter's date color for transfer 1 and its name color otherwise; any
            // other value is lightened. Using the same color for both gradient stops gives a flat
            // fill.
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

    override fun onClick(v: View) {
        try {
            // The URL is built the same way as in loadImage, so the viewer opens the same image.
            // Any exception is only printed.
            adapter.getMessageAt(bindingAdapterPosition)?.let { m ->
                var url = m.mediaPath
                if (!URLUtil.isFileUrl(url)) {
                    url = "https://app.example/user/${url}"
                }
                PhotoLauncher.open(adapter.context, url, m.senderName, m.senderBio)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
