/*
 * Binds one chat message row to its views and gives it tap and long-press behaviour. A full bind()
 * sets the reply preview for own rows (isOwn), then bubble styling, sender name, time and the fade
 * highlight. bindWithPayloads() reruns only the bubble, time or fade step, selected by payload
 * code. The subclass supplies the bubble view through findAnchorView(), which every styling method
 * and the popup menu rely on. Where a message color is -100, an adapter value is used instead.
 */
package app.chat.ui2

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.media.CrownUtils
import app.media.MediaUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.ReportMessage
import androidx.appcompat.view.menu.MenuBuilder
import text.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * isOwn is fixed per holder and picks between the reply-bubble path and the plain bubble-style
 * path in bind and bindWithPayloads.
 */
abstract class MessageViewHolder(
    val adapter: MessageAdapter,
    view: View,
    val isOwn: Boolean
) : BasicMessageHolder(view), View.OnClickListener, View.OnLongClickListener {
    /**
     * These views are nullable because findViewById returns null when the inflated layout lacks
     * the id; every use of them is guarded.
     */
    val avatarView: SimpleDraweeView? = view.findViewById(R.id.informer)
    val rankView: SimpleDraweeView? = view.findViewById(R.id.rankView)
    val senderNameView: TextView = view.findViewById(R.id.senderName)
    val timeView: TextView = view.findViewById(R.id.timeView)
    val deliveryIcon: AppCompatImageView? = view.findViewById(R.id.deliveryIcon)
    /**
     * The five reply views are filled in bind only when all four text, image and bar views exist,
     * and replyBubble is then styled by applyReplyBubble.
     */
    val replyBubble: View? = view.findViewById(R.id.replyBubble)
    val replyNameView: TextView? = view.findViewById(R.id.replyNameView)
    val replyTextView: TextView? = view.findViewById(R.id.replyTextView)
    val replyImageView: SimpleDraweeView? = view.findViewById(R.id.replyImageView)
    val replyBar: View? = view.findViewById(R.id.replyBar)

    /**
     * Returns the view that carries the gradient bubble background and anchors the popup. When it
     * is null, bubble styling is skipped and the popup anchors to itemView.
     */
    abstract fun findAnchorView(): View?
    init {
        view.setOnClickListener(this)
        view.setOnLongClickListener(this)

        // One listener instance is shared by the avatar and the rank badge.
        val msgAvatarListener = MessageClickListener(adapter, this)
        avatarView?.setOnClickListener(msgAvatarListener)
        rankView?.setOnClickListener(msgAvatarListener)

        // The reply-bubble listener uses the (holder, adapter) argument order, unlike the avatar
        // listener above.
        if (isOwn) {
            replyBubble?.setOnClickListener(MessageClickListener(this, adapter))
        }
    }

    /**
     * A tap toggles the time label, but only for rows whose time visibility is not already fixed
     * by the bubble style.
     */
    override fun onClick(v: View) {
        val pos = bindingAdapterPosition
        val message = adapter.getItem(pos)
        if (message != null) {
            val bubble = message.bubble
            // Bubbles 3 and 4 always show the time (see applyBubbleStyle and applyReplyBubble), so
            // toggling is skipped for them, as it is for message types 2 and 16.
            if (message.type != 2.toByte() &&
                message.type != 16.toByte() &&
                bubble != 4.toByte() &&
                bubble != 3.toByte()
            ) {
                timeView.visibility = if (timeView.visibility == View.GONE) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Builds the message popup from the full menu and removes entries the message or current user
     * does not allow. It always returns true, which consumes the long press so the click does not
     * also fire.
     */
    override fun onLongClick(v: View): Boolean {
        val pos = bindingAdapterPosition
        val adapter = adapter
        val message = adapter.getItem(pos)
        if (message != null) {
            // Without an anchor view the popup is placed on the whole row.
            val av = findAnchorView() ?: itemView
            val popup = MediaUtils.inflatePopupMenu(adapter.context, av, R.menu.menu_popup_message)
            val type = message.type.toInt()
            val menu = popup.menu as MenuBuilder

            // Copy and text items remain only for type 0 messages.
            if (type != 0) {
                menu.removeItem(R.id.mp_copy)
                menu.removeItem(R.id.mp_text)
            }

            // For transfer 2 there are three cases. If the user is known and not admin over the
            // sender's rank, edit, text and admin items go. Otherwise a private message drops
            // edit, text and hide, and a group message drops delete-user and keeps hide only with
            // adminHideGroup. A null current user skips the first case.
            if (message.transfer.toInt() == 2) {
                val user = adapter.currentUser
                if (user != null && !user.isAdminTo(message.senderRank)) {
                    menu.removeItem(R.id.mp_text)
                    menu.removeItem(R.id.mp_edit)
                    menu.removeGroup(R.id.inModifyAdmin)
                } else if (message.isPv()) {
                    menu.removeItem(R.id.mp_text)
                    menu.removeItem(R.id.mp_edit)
                    menu.removeItem(R.id.mp_hide)
                } else {
                    menu.removeItem(R.id.mp_delete_user)
                    val user1 = adapter.currentUser
                    if (user1 != null && !user1.adminHideGroup) {
                        menu.removeItem(R.id.mp_hide)
                    }
                }
            } else {
                // Any other transfer value loses the whole admin group and the enRemove item.
                menu.removeGroup(R.id.inModifyAdmin)
                menu.removeItem(R.id.enRemove)
            }

            // The reporter's items act on reports only (MessageActionHandler's duration branches).
            if (message !is ReportMessage) menu.removeItem(R.id.mp_report_reporter)

            // Copy permission is checked per chat kind, pvCopyPaste for private and groupCopyPaste
            // for group. With no current user the copy item stays if the type rule above kept it.
            val userCp = adapter.currentUser
            if (message.isPv() && userCp != null) {
                if (!userCp.pvCopyPaste)
                    menu.removeItem(R.id.mp_copy)
            } else if (userCp != null && !message.isPv()) {
                if (!userCp.groupCopyPaste)
                    menu.removeItem(R.id.mp_copy)
            }

            // The click handler always reports the item as handled, whatever onMenuItemClick does
            // with it.
            val menuListener = MessageMenuListener(adapter, message, 0)
            popup.setOnMenuItemClickListener { item -> menuListener.onMenuItemClick(item); true }
            popup.show()
        }
        return true
    }

    /**
     * Each payload must be a Byte, and any other object throws at the cast. Code 0 restyles the
     * bubble, 1 rebinds the time, 4 reruns the fade, and other codes are ignored. Code 0 on an own
     * row reapplies only the reply bubble's look, not its text or image.
     */
    override fun bindWithPayloads(msg: Message, payloads: MutableList<Any>, isAdmin: Boolean) {
        var a = 0
        val len = payloads.size

        while (a < len) {
            when ((payloads[a] as Byte).toInt()) {
                0 -> {
                    if (isOwn) {
                        applyReplyBubble(msg)
                    } else {
                        applyBubbleStyle(msg, isAdmin)
                    }
                }

                1 -> {
                    bindTime(msg)
                }

                4 -> {
                    applyFadeHighlight(msg)
                }
            }

            a++
        }
    }

    /**
     * Rebinds every part of the row. Order matters, because styling hides or shows the avatar and
     * time, and bindTime and applyFadeHighlight run last on the final views.
     */
    override fun bind(message: Message, isAdmin: Boolean) {
        if (isOwn) {
            val replyNameView = replyNameView
            val replyTextView = replyTextView
            val replyImageView = replyImageView
            val replyBar = replyBar

            if (replyNameView != null && replyTextView != null && replyImageView != null && replyBar != null) {
                // A textColor of -100 falls back to textColorPrimary when transfer is 1 and to
                // textColorSecondary otherwise. The result tints the reply text, name and bar
                // alike.
                var textColor = message.textColor
                if (textColor == -100) {
                    textColor = if (message.transfer.toInt() == 1) adapter.textColorPrimary else adapter.textColorSecondary
                }

                replyTextView.setTextColor(textColor)
                replyNameView.setTextColor(textColor)
                replyBar.backgroundTintList = ColorStateList.valueOf(textColor)

                // Reply types 16, 4, 6 and 20 show fixed adapter texts instead of the quoted text,
                // and only type 6 also shows an image. Any other value, including null, shows the
                // quoted text with its own font.
                val replyType = message.replyType

                if (replyType != null && replyType.toInt() == 16) {
                    replyImageView.visibility = View.GONE
                    replyTextView.text = adapter.replyBubbleStyle
                } else if (replyType != null && replyType.toInt() == 4) {
                    replyImageView.visibility = View.GONE
                    replyTextView.text = adapter.leftAvatarStyle
                } else if (replyType != null && replyType.toInt() == 6) {
                    replyImageView.visibility = View.VISIBLE
                    replyTextView.text = adapter.rightAvatarStyle

                    // The media extension is swapped for .png, so "x/clip.mp4" becomes
                    // "x/clip.png".
                    val replyMedia = message.replyMedia
                    val name = replyMedia?.substringBeforeLast('.')
                    val png = StringUtils.concat(name, ".png")

                    // A file URL is loaded as it is. Anything else is treated as a path on the
                    // media host.
                    val finalUrl =
                        if (URLUtil.isFileUrl(png)) png else StringUtils.concat("https://media.example/user/", png)

                    replyImageView.setImageURI(finalUrl)
                } else if (replyType != null && replyType.toInt() == 20) {
                    replyImageView.visibility = View.GONE
                    replyTextView.text = adapter.linkStyle.value as String
                } else {
                    // The font pair holds a typeface and a scale factor.
                    val pair = adapter.getFontPair(message.replyFont)
                    replyTextView.setTypeface(pair.first as Typeface?)
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so a factor of 1.2 gives 1.2 × 12.5 =
                    // 15sp.
                    replyTextView.setTextSize(2, (pair.second as Number).toFloat() * 12.5f)
                    replyTextView.text = message.replyText

                    // Unlike type 6, the media path is prefixed with the host unchanged, with no
                    // extension swap or file-URL check.
                    val replyMedia = message.replyMedia
                    if (replyMedia == null || replyMedia.isEmpty()) {
                        replyImageView.visibility = View.GONE
                    } else {
                        replyImageView.setImageURI("https://media.example/user/" + replyMedia)
                        replyImageView.visibility = View.VISIBLE
                    }
                }

                replyNameView.text = message.replyName
            }
            applyReplyBubble(message)
        } else {
            applyBubbleStyle(message, isAdmin)
        }

        // The sender line shows only in group chats, and only for bubbles 4 and 1.
        val isPv = message.isPv()
        val senderNameView = senderNameView

        if (isPv) {
            senderNameView.visibility = View.GONE
        } else {
            val bubble = message.bubble
            if (bubble == 4.toByte() || bubble == 1.toByte()) {
                val senderName = message.senderName
                var groupRank = message.senderRankName
                // A missing rank name falls back to this fixed label.
                if (groupRank == null) groupRank = "عضو"

                // Both spans start at the name's length, so they cover the space and rank. For
                // "abc" and rank "mod" the text is "abc mod" and spans run from 3 to 7, drawn in
                // the rank color (gray if unset) at 0.8 size.
                val styledSubtitle = StringUtils.concat(senderName, " ", groupRank)
                val spannable = SpannableString(styledSubtitle)

                spannable.setSpan(
                    ForegroundColorSpan(if (message.senderRankColor == null) Color.GRAY else message.senderRankColor!!),
                    senderName!!.length,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                spannable.setSpan(
                    RelativeSizeSpan(0.8f),
                    senderName.length,
                    spannable.length,
                    0
                )
                senderNameView.text = spannable
                senderNameView.visibility = View.VISIBLE
            } else {
                senderNameView.visibility = View.GONE
            }
        }

        // Time and fade run for every row, whatever branch was taken above.
        bindTime(message)
        applyFadeHighlight(message)
    }

    /**
     * Styles an own row: bubble and reply-box drawables chosen by bubble code 1–4, gradient
     * colors, and visibility of time, avatar and rank. It does nothing unless both replyBubble and
     * the anchor view exist.
     */
    open fun applyReplyBubble(message: Message) {
        val replyBubble = replyBubble
        if (replyBubble != null) {
            val bubble = message.bubble
            val anchorView = findAnchorView()

            // For bubble codes outside 1–4 no resource is set, and the anchor's existing
            // background gets the new colors.
            if (anchorView != null) {
                val start = message.bubbleColorStart
                val end = message.bubbleColorEnd
                val dir = message.transfer
                val tv = timeView
                val adapter = adapter

                if (dir.toInt() == 1) {
                    // The outgoing reply box always takes timeColor as its tint.
                    replyBubble.backgroundTintList = adapter.timeColor

                    if (bubble == 3.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_out2)
                        replyBubble.setBackgroundResource(R.drawable.bubble_out_bg4)
                    } else if (bubble == 2.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_out)
                        replyBubble.setBackgroundResource(R.drawable.bubble_out_bg5)
                    } else if (bubble == 1.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_out_vip)
                        replyBubble.setBackgroundResource(R.drawable.bubble_out_bg7)
                    } else if (bubble == 4.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_out_vip2)
                        replyBubble.setBackgroundResource(R.drawable.bubble_out_bg6)
                    }

                    // Each -100 sentinel is replaced by an adapter value, so start -100 with end
                    // 0xFF00FF00 gives (0xFF00FF00, maxBubbleWidth).
                    val pV = if (start == -100) adapter.maxBubbleWidth else start
                    val pV1 = if (end == -100) adapter.bubbleColor else end

                    // mutate() is called after setBackgroundResource, so the colors go on this
                    // view's own drawable copy and not on state shared by every view using the
                    // same resource. The resource must be a GradientDrawable, or the cast throws.
                    val bg1 = anchorView.background.mutate() as GradientDrawable
                    // Outgoing gradients list the end color first: (end or bubbleColor, start or
                    // maxBubbleWidth). Incoming gradients below use (start, end).
                    // The outgoing drawables (bubble_left_out*) run bottom to top, so the start
                    // color shows on top on both sides.
                    bg1.colors = intArrayOf(pV1, pV)

                    // Outgoing rows show only the time for bubbles 4 and 3 and never touch the
                    // avatar.
                    if (bubble == 4.toByte() || bubble == 3.toByte()) {
                        tv.visibility = View.VISIBLE
                    } else {
                        tv.visibility = View.GONE
                    }
                } else {
                    // The accent tint is used only when both bubble colors are the -100 default.
                    // One custom color is enough to switch to timeColor.
                    replyBubble.backgroundTintList =
                        if (start == -100 && end == -100) adapter.accentColor else adapter.timeColor

                    if (bubble == 3.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_in2)
                        replyBubble.setBackgroundResource(R.drawable.bubble_in_bg4)
                    } else if (bubble == 2.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_in)
                        replyBubble.setBackgroundResource(R.drawable.bubble_in_bg5)
                    } else if (bubble == 1.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_in_vip)
                        replyBubble.setBackgroundResource(R.drawable.bubble_in_bg7)
                    } else if (bubble == 4.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_in_vip2)
                        replyBubble.setBackgroundResource(R.drawable.bubble_in_bg6)
                    }

                    // Incoming defaults come from bubbleRadius and bubblePadding, with start
                    // listed first in the gradient.
                    val a = if (start == -100) adapter.bubbleRadius else start
                    val b = if (end == -100) adapter.bubblePadding else end

                    val bg2 = anchorView.background.mutate() as GradientDrawable
                    bg2.colors = intArrayOf(a, b)

                    val iv = avatarView

                    // Bubbles 4 and 3 show avatar, time and rank badge together, and other codes
                    // hide all three.
                    if (bubble == 4.toByte() || bubble == 3.toByte()) {
                        if (iv != null) iv.visibility = View.VISIBLE
                        tv.visibility = View.VISIBLE
                        iv?.setImageURI(message.getAvatar())
                        bindRankBadge(message, true)
                    } else {
                        if (iv != null) iv.visibility = View.GONE
                        tv.visibility = View.GONE
                        bindRankBadge(message, false)
                    }
                }
            }
        }
    }

    /**
     * Writes the message time as hours and minutes, e.g. 9:05 or 14:30, in the device's time zone.
     * For outgoing rows it also tints and sets the delivery icon.
     */
    open fun bindTime(message: Message) {
        val timeView = timeView

        var timeText: String
        val time: Long

        // editedStr is used as a format string that receives the formatted time as its single
        // argument.
        if (message.edited) {
            val editedStr = adapter.editedStr
            time = message.time
            timeText = String.format(
                editedStr,
                SimpleDateFormat("H:mm", Locale.getDefault()).format(Date(time))
            )
        } else {
            time = message.time
            timeText = SimpleDateFormat("H:mm", Locale.getDefault()).format(Date(time))
        }

        timeView.text = timeText

        if (message.transfer.toInt() == 1) {
            val senderColor = message.bubbleColorStart
            val buffer = deliveryIcon

            if (buffer != null) {
                // The tick takes the bubble start color, or maxBubbleWidth when that is the -100
                // default.
                val startActual = if (senderColor == -100) adapter.maxBubbleWidth else senderColor
                buffer.imageTintList = ColorStateList.valueOf(startActual)
            }

            val d = message.delivery

            var res: Int

            // Delivery 4, 3, 2 and 5 map to error, single, double and waiting ticks. Any other
            // value returns without changing the icon image, and so does a missing icon view.
            when (d.toInt()) {
                4 -> {
                    if (buffer == null) return
                    res = R.drawable.tick_error
                }

                3 -> {
                    if (buffer == null) return
                    res = R.drawable.tick_simple
                }

                2 -> {
                    if (buffer == null) return
                    res = R.drawable.tick_double
                }

                else -> {
                    if (d.toInt() == 5) {
                        if (buffer == null) return
                        res = R.drawable.tick_waiting
                    } else return
                }
            }

            buffer.setImageResource(res)
        }
    }

    /**
     * Sets the row background. Own group messages replying to the current user get a fixed tint. A
     * message marked hasFade animates once from dz to transparent, and all others have the
     * background removed.
     */
    fun applyFadeHighlight(msg: Message) {
        val itemView = itemView
        val dz = 854138467
        val stx = 0x00000000
        // Only own rows check for a reply to the current user, and that check wins over any
        // pending fade.
        if (isOwn) {
            // group replies to the current user stay highlighted
            if (msg.isGroup() && msg.replySenderUid == adapter.currentUser?.uid) {
                itemView.setBackgroundColor(0x23E91E63)
            } else {
                // hasFade is cleared before animating, so a later rebind of the same message does
                // not replay the animation.
                if (msg.hasFade) {
                    msg.hasFade = false
                    // ArgbEvaluator blends the two ints as ARGB colors over 3000 ms through
                    // View.setBackgroundColor.
                    val anim = ObjectAnimator.ofObject(itemView, "backgroundColor", ArgbEvaluator(), dz, stx)
                    anim.duration = 3000
                    anim.start()
                } else {
                    itemView.background = null
                }
            }
        } else {
            if (msg.hasFade) {
                msg.hasFade = false
                val anim = ObjectAnimator.ofObject(itemView, "backgroundColor", ArgbEvaluator(), dz, stx)
                anim.duration = 3000
                anim.start()
            } else {
                itemView.background = null
            }
        }
    }

    /**
     * Styles a non-own row, choosing drawables and gradient colors the same way as
     * applyReplyBubble, but only when isAdmin is true.
     */
    fun applyBubbleStyle(message: Message, isAdmin: Boolean) {
        val bubble = message.bubble
        val anchorView = findAnchorView()

        if (anchorView != null) {
            val start = message.bubbleColorStart
            val end = message.bubbleColorEnd
            val dir = message.transfer
            val timeView = timeView
            val adapter = adapter

            if (dir.toInt() == 1) {
                // When isAdmin is false no drawable is set. The current background, if it is a
                // GradientDrawable, has both colors made transparent.
                if (isAdmin) {
                    if (bubble == 3.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_out2)
                    } else if (bubble == 2.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_out)
                    } else if (bubble == 1.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_out_vip)
                    } else if (bubble == 4.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_out_vip2)
                    }

                    val pV = if (start == -100) adapter.maxBubbleWidth else start
                    val pV1 = if (end == -100) adapter.bubbleColor else end
                    val bg = anchorView.background.mutate() as GradientDrawable
                    bg.colors = intArrayOf(pV1, pV)
                } else {
                    // clear bubble color
                    val bg = anchorView.background?.mutate() as GradientDrawable?
                    bg?.colors = intArrayOf(0x00000000, 0x00000000)
                }

                // Time visibility follows the bubble code even when isAdmin is false.
                if (bubble == 4.toByte() || bubble == 3.toByte()) {
                    timeView.visibility = View.VISIBLE
                } else {
                    timeView.visibility = View.GONE
                }
            } else {
                // The incoming branch mirrors the outgoing one but uses the bubble_left_in
                // drawables and the (start, end) color order.
                if (isAdmin) {
                    if (bubble == 3.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_in2)
                    } else if (bubble == 2.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_in)
                    } else if (bubble == 1.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_in_vip)
                    } else if (bubble == 4.toByte()) {
                        anchorView.setBackgroundResource(R.drawable.bubble_left_in_vip2)
                    }

                    val a = if (start == -100) adapter.bubbleRadius else start
                    val b = if (end == -100) adapter.bubblePadding else end
                    val bg = anchorView.background.mutate() as GradientDrawable
                    bg.colors = intArrayOf(a, b)
                } else {
                    // clear bubble color
                    val bg = anchorView.background?.mutate() as GradientDrawable?
                    bg?.colors = intArrayOf(0x00000000, 0x00000000)
                }

                // As in applyReplyBubble, bubbles 4 and 3 show avatar, time and rank badge, and
                // other codes hide them.
                val iv = avatarView
                if (bubble == 4.toByte() || bubble == 3.toByte()) {
                    if (iv != null) iv.visibility = View.VISIBLE
                    timeView.visibility = View.VISIBLE
                    iv?.setImageURI(message.getAvatar())
                    bindRankBadge(message, true)
                } else {
                    if (iv != null) iv.visibility = View.GONE
                    timeView.visibility = View.GONE
                    bindRankBadge(message, false)
                }
            }
        }
    }

    /**
     * Loads the crown for the sender's rank into rankView at size 30 with the sender's crown
     * ratio, or hides rankView. Nothing happens when the layout has no rankView.
     */
    fun bindRankBadge(msg: Message, shouldShow: Boolean) {
        val cv = rankView

        if (cv != null) {
            if (shouldShow) {
                CrownUtils.loadCrown(cv, msg.senderRank, 30, msg.senderCrownRatio)
            } else {
                cv.visibility = View.GONE
            }
        }
    }
}
