/*
 * Binds a contact-card message row with a name, bio, avatar and crown. For isPv rows the name gets
 * a styled rank suffix and an online indicator is shown. A tap looks the message up again by its
 * adapter position and opens either a profile or a group screen, depending on isPv.
 * bindWithPayloads lets the adapter refresh only the online indicator or the bio without a full
 * bind, and it shares updateOnlineStatus with bind.
 */
package app.chat.ui2

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.chat.recording.CustomTypefaceSpan
import app.media.CrownUtils
import app.util2.ProfileLauncher
import app.util2.TimeFormatter
import com.facebook.drawee.view.SimpleDraweeView
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.view.ProfileGroupActivity

class ContactViewHolder(private val adapter: MessageAdapter, view: View) : BasicMessageHolder(view), View.OnClickListener {
    private val nameView: TextView = view.findViewById(R.id.name_view)
    private val bioView: TextView = view.findViewById(R.id.description_view)
    private val avatarView: SimpleDraweeView = view.findViewById(R.id.avatar_view)
    private val onlineView: TextView = view.findViewById(R.id.online_view)
    private val crownView: SimpleDraweeView = view.findViewById(R.id.crown_view)

    init {
        view.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The message is fetched at click time rather than kept in the holder, so the tap acts on
        // whatever the row shows now; a null result does nothing.
        adapter.getMessageAt(bindingAdapterPosition)?.also {
            if (it.isPv()) {
                ProfileLauncher.open(adapter.context, it.getContact())
            } else {
                adapter.context.apply {
                    val intent = Intent(this, ProfileGroupActivity::class.java)
                    intent.putExtra("group", it.getGroup())
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Each payload is cast to Byte: 2 refreshes the online indicator, 3 refreshes the bio, and any
     * other value is ignored. The name, avatar and crown keep the values from the last full bind.
     */
    override fun bindWithPayloads(m: Message, payloads: MutableList<Any>, updateView: Boolean) {
        payloads.forEach {payload ->
            val byteValue = (payload as Byte).toInt()
            if (byteValue == 2) {
                updateOnlineStatus(m)
            } else if (byteValue == 3) {
                bioView.text = m.senderBio
            }
        }
    }

    override fun bind(m: Message, updateView: Boolean) {
        if (m.isPv()) {
            nameView.text = SpannableString(
                "${m.senderName} ${m.senderRankName ?: "عضو"}"
            ).apply {
                // All three spans run from the end of the name to the end of the text, covering
                // the space and the rank. For "Sam Admin" that is index 3 to 9. A missing rank
                // name falls back to a fixed label and a missing rank color to gray.
                setSpan(ForegroundColorSpan(m.senderRankColor ?: Color.GRAY), m.senderName.length, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(RelativeSizeSpan(0.55f), m.senderName.length, length, 0)
                setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(adapter.context, R.font.azm_bold)), m.senderName.length, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } else {
            nameView.text = m.senderName
        }
        bioView.text = m.senderBio

        val contact = m.getContact()
        val bl = m.isPv()

        avatarView.setImageURI(contact.avatar)

        if (bl) {
            updateOnlineStatus(m)
            // Non-isPv rows hide the indicator, so a recycled view has to be made visible again
            // here.
            onlineView.visibility = View.VISIBLE
        } else {
            onlineView.visibility = View.GONE
        }

        CrownUtils.loadCrown(
            crownView,
            m.senderRank,
            100,
            m.senderCrownRatio
        )
    }

    /**
     * A zero online time gives an empty badge whose background depends on gender: 1 and 2 pick a
     * drawable and any other value clears it. Any other time is subtracted from
     * System.currentTimeMillis(), and the elapsed time is shown on the offline background.
     */
    fun updateOnlineStatus(m: Message) {
        m.senderOnlineTime.also {
            onlineView.apply {
                if (it == 0L) {
                    text = ""
                    setBackgroundResource(
                        when (m.senderGender.toInt()) {
                            1 -> R.drawable.jd_round_man
                            2 -> R.drawable.jd_round_woman
                            else -> 0
                        }
                    )
                } else {
                    text = TimeFormatter.formatElapsed(System.currentTimeMillis() - it)
                    setBackgroundResource(R.drawable.jd_round_offline)
                }
            }
        }
    }
}
