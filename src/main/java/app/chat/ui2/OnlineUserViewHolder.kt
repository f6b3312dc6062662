/*
 * Binds one user row: avatar, a name followed by a styled rank label, bio, online status, check
 * state, private-lock icon and crown. A full bind sets everything. bindPayloads reruns only the
 * parts named by Byte payload codes. Styling values come from the adapter's shared lazies, and a
 * click opens a chat with the user. Each item given to this holder must be a User.
 */
package app.chat.ui2

import app.chat.launcher.ChatLauncher
import app.chat.recording.CustomTypefaceSpan
import app.media.CrownUtils
import app.util2.TimeFormatter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.facebook.drawee.view.SimpleDraweeView
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.model.entity.User

open class OnlineUserViewHolder(
    val adapter: OnlineListAdapter,
    view: View,
) :
    ItemViewHolder(adapter, view) {
    val bioView = itemView.findViewById<TextView>(R.id.bio)
    val nameView = itemView.findViewById<TextView>(R.id.name)
    val avatarView = itemView.findViewById<SimpleDraweeView>(R.id.avatar)
    val onlineStatusView = itemView.findViewById<TextView>(R.id.online)
    // UserInfoHolder (Java) reads the status view under this name.
    @JvmField
    val statusView: TextView = onlineStatusView
    val checkView = itemView.findViewById<ImageView>(R.id.checkbox)
    @JvmField
    val crownView = itemView.findViewById<SimpleDraweeView>(R.id.crown)

    /**
     * API 23+ draws the accent tint as a foreground overlay and keeps the row background. Older
     * devices overwrite the background colour instead. Unchecking resets whichever was used to
     * transparent.
     */
    open fun updateChecked(user: User) {
        if (user.checked) {
            checkView.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= 23) itemView.foreground =
                ColorDrawable(adapter.colorLazy.value) else itemView.setBackgroundColor(
                adapter.colorLazy.value
            )
        } else {
            checkView.visibility = View.GONE
            if (Build.VERSION.SDK_INT >= 23) itemView.foreground = ColorDrawable(Color.TRANSPARENT) else itemView.setBackgroundColor(
                Color.TRANSPARENT
            )
        }
    }

    open fun updateCrown(user: User) =
        CrownUtils.loadCrown(crownView, user.rank, 54, user.crownRatio)

    /**
     * Clones the row's current constraints, changes only the name's horizontal bias and applies
     * them back. itemView must be a ConstraintLayout.
     */
    fun setNameBias(x: Float) {
        val constraintLayout = itemView as ConstraintLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.getConstraint(nameView.id).layout.horizontalBias = x
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * onlineTime 0 shows an empty badge tinted by gender (1 and 2 get their own drawables,
     * anything else none). -1 hides the badge. Any other value shows the time elapsed since that
     * millisecond timestamp.
     */
    open fun updateOnlineStatus(user: User) {
        if (user.onlineTime == 0L) {
            onlineStatusView.text = ""
            when (user.gender.toInt()) {
                1 -> onlineStatusView.setBackgroundResource(R.drawable.status_male)
                2 -> onlineStatusView.setBackgroundResource(R.drawable.status_female)
                else -> onlineStatusView.setBackgroundResource(0)
            }
        } else if (user.onlineTime == -1L) {
            onlineStatusView.visibility = View.INVISIBLE
            // Returning here is needed because the final line would otherwise make the hidden
            // badge visible again.
            return
        } else {
            onlineStatusView.text =
                TimeFormatter.formatElapsed(System.currentTimeMillis() - user.onlineTime)
            onlineStatusView.setBackgroundResource(R.drawable.status_online)
        }
        onlineStatusView.visibility = View.VISIBLE
    }

    final override fun bind(item: Item?) {
        val user = item as User
        avatarView.setImageURI(user.avatar)
        val name = user.name
        // The rank label, or a fixed fallback when rankName is null, follows the name and a space.
        // The spans below start at name.length, so they style the space and the rank only. For
        // example, a 4-character name with rank "Gold" gives 9 characters, styled from index 4 to
        // 9.
        val spannable = SpannableString(name + " " + (user.rankName ?: "عضو"))
        spannable.setSpan(
            ForegroundColorSpan(user.rankColor ?: Color.GRAY),
            name.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            RelativeSizeSpan(0.69f),
            name.length,
            spannable.length,
            0
        )
        spannable.setSpan(
            CustomTypefaceSpan(adapter.typefaceLazy.value),
            name.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        nameView.text = spannable
        // With no bio, the name is centred (bias 0.5). With a bio, it moves to the end side (bias
        // 1.0) to make room.
        if (user.bio.isEmpty()) {
            bioView.visibility = View.GONE
            setNameBias(0.5f)
        } else {
            bioView.text = user.bio
            bioView.visibility = View.VISIBLE
            setNameBias(1.0f)
        }
        nameView.maxHeight = adapter.maxHeightLazy.value
        bioView.maxHeight = adapter.maxHeightLazy.value
        updateOnlineStatus(user)
        updateChecked(user)
        // A pvLock of 1 puts a lock at the text start, which follows RTL. Any other value clears
        // the icon, so a recycled row cannot keep a stale lock.
        nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (user.pvLock.toInt() == 1) R.drawable.pv_lock else 0,
            0,
            0,
            0
        )
        updateCrown(user)
    }

    /**
     * Each payload must be a Byte. -1 refreshes the check state, 1 refreshes the online status and
     * 2 refreshes the lock icon. Other codes are ignored, and nothing else is rebound.
     */
    final override fun bindPayloads(item: Item?, payloads: MutableList<Any?>) {
        val user = item as User
        payloads.forEach {
            when ((it as Byte).toInt()) {
                -1 -> updateChecked(user)
                1 -> updateOnlineStatus(user)
                2 -> nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (user.pvLock.toInt() == 1) R.drawable.pv_lock else 0,
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * The chat opens through the adapter's context with a Contact built from the clicked user.
     */
    final override fun onItemClick(item: Item) {
        ChatLauncher.startChatDefault(adapter.context2, Contact(item as User))
    }
}
