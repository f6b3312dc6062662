/*
 * Binds a user row with a crown, avatar, name with a smaller colored rank suffix, bio, time and
 * gender icon. The name moves vertically depending on whether there is a bio. Selection and click
 * interception go to selectionHelper, which the holder registers itself with on creation; a plain
 * tap opens the profile only when that helper does not handle it. A long tap shows a
 * profile-preview dialog, built from an inflated layout binding and filled from the same message
 * fields.
 */
package app.chat.ui2

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import app.chat.recording.CustomTypefaceSpan
import app.chat.ui.ClickActionListener
import app.databinding.ActivityLoginBinding
import app.media.CrownUtils
import app.util2.ProfileLauncher
import app.util2.TimeFormatter
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserMessageViewHolder(private val adapter: MessageAdapter, view: View) :
    BasicMessageHolder(view), View.OnClickListener, View.OnLongClickListener, MessageCallback {

    /**
     * Created with the adapter and the row view; both bind and bindMessage pass the current
     * message to it.
     */
    private val selectionHelper = t0_2(adapter, view)

    private val avatarView: SimpleDraweeView = view.findViewById(R.id.avatar_view)
    private val crownView: SimpleDraweeView = view.findViewById(R.id.crown_view)
    private val nameView: TextView = view.findViewById(R.id.name_view)
    private val bioView: TextView = view.findViewById(R.id.bio_view)
    private val genderView: View = view.findViewById(R.id.gender_butt)
    private val timeView: TextView = view.findViewById(R.id.time_view)

    init {
        selectionHelper.g(this)

        view.setOnClickListener(this)
        view.setOnLongClickListener(this)

        // The helper's w view is cast to ImageView and hidden for this row type.
        val iconView = selectionHelper.w as ImageView
        iconView.visibility = View.GONE
    }

    override fun bindMessage(m: Message) {
        selectionHelper.bindMessage(m)
    }

    override fun handleClick(v: View, m: Message): Boolean {
        return selectionHelper.handleClick(v, m)
    }

    override fun onClick(v: View) {
        try {
            adapter.getMessageAt(bindingAdapterPosition)?.also { m ->
                if (!handleClick(v, m)) {
                    ProfileLauncher.open(adapter.context, m.getContact())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true, so the view's click handling does not run when the finger lifts after the
     * dialog opens.
     */
    override fun onLongClick(v: View): Boolean {
        try {
            adapter.getMessageAt(bindingAdapterPosition)?.also { m: Message ->
                adapter.context.run {
                    // Inside this apply, avatarView, nameView, bioView and crownView resolve to
                    // the binding's views, not to the holder's fields of the same names, because
                    // the binding is the innermost receiver.
                    ActivityLoginBinding.inflate(LayoutInflater.from(this)).apply {
                        avatarView.setImageURI(m.getAvatar())
                        nameView.text = SpannableString(
                            "${m.senderName} ${m.senderRankName ?: "عضو"}"
                        ).apply {
                            // The spans are laid out as in the row name, but with size 0.55 and a
                            // bold custom font, as on the contact card.
                            setSpan(ForegroundColorSpan(m.senderRankColor ?: Color.GRAY), m.senderName.length, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                            setSpan(RelativeSizeSpan(0.55f), m.senderName.length, length, 0)
                            setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(this@run, R.font.azm_bold)), m.senderName.length, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        }

                        bioView.text = m.senderBio

                        CrownUtils.loadCrown(
                            crownView,
                            m.senderRank,
                            100,
                            m.senderCrownRatio
                        )

                        m.senderOnlineTime.also {
                            onlineView.apply {
                                if (it == 0L) {
                                    text = ""
                                    // There is no else branch, so an unknown gender keeps the
                                    // freshly inflated layout's default background.
                                    when (m.senderGender.toInt()) {
                                        1 -> setBackgroundResource(R.drawable.jd_round_man)
                                        2 -> setBackgroundResource(R.drawable.jd_round_woman)
                                    }
                                } else {
                                    text = TimeFormatter.formatElapsed(System.currentTimeMillis() - it)
                                    setBackgroundResource(R.drawable.jd_round_offline)
                                }
                            }
                        }

                        // The dialog reference is kept so the close view can dismiss it.
                        val dialog = MaterialAlertDialogBuilder(this@run, 0)
                            .setView(root)
                            .show()
                        closeView.setOnClickListener { dialog.dismiss() }

                        // A tap on the dialog's avatar goes to ClickActionListener with action
                        // code 4 and this message.
                        avatarView.setOnClickListener(ClickActionListener(adapter, 4, m))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun bind(m: Message, updateView: Boolean) {
        selectionHelper.bindMessage(m)

        // The row uses a crown size of 50, against 100 in the long-press dialog.
        CrownUtils.loadCrown(
            crownView,
            m.senderRank,
            50,
            m.senderCrownRatio
        )

        avatarView.setImageURI(m.getAvatar())

        nameView.text = SpannableString(
            "${m.senderName} ${m.senderRankName ?: "عضو"}"
        ).apply {
            setSpan(ForegroundColorSpan(m.senderRankColor ?: Color.GRAY), m.senderName.length, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // Here the rank suffix is scaled to 0.69 and has no custom font.
            setSpan(RelativeSizeSpan(0.69f), m.senderName.length, length, 0)
        }

        m.senderBio.also {
            // An empty bio hides the bio line and centers the name with bias 0.5. A non-empty bio
            // is shown with bias 1.0, which moves the name to the bottom of its constrained range.
            // Both branches set visibility and bias, so a recycled row never keeps the other
            // state.
            if (it.isEmpty()) {
                bioView.visibility = View.GONE
                setNameBias(0.5f)
            } else {
                bioView.text = it
                bioView.visibility = View.VISIBLE
                setNameBias(1.0f)
            }
        }

        // H:mm gives a 24-hour time with no leading zero on the hour, such as 9:05 or 14:30.
        val sdf = SimpleDateFormat("H:mm", Locale.getDefault())
        timeView.text = sdf.format(Date(m.time))

        // Unknown gender clears the recycled view's previous background.
        when (m.senderGender.toInt()) {
            1 -> genderView.setBackgroundResource(R.drawable.jd_ic_logo_male)
            2 -> genderView.setBackgroundResource(R.drawable.jd_ic_logo_female2)
            else -> genderView.setBackgroundResource(0)
        }
    }

    /**
     * itemView must be a ConstraintLayout, or the cast throws. The current constraints are cloned,
     * only the name's vertical bias is changed, and the set is applied again, so all other
     * constraints stay as they were.
     */
    fun setNameBias(x: Float) {
        (itemView as ConstraintLayout).apply {
            ConstraintSet().also {
                it.clone(this)
                it.getConstraint(nameView.id).layout.verticalBias = x
                it.applyTo(this)
            }
        }
    }
}
