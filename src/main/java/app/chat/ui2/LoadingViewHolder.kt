/*
 * Binds a typing-style placeholder row with an avatar, the message text in an animated dots view,
 * and a two-color bubble background. The bubble field chooses the mode: 1 hides the shimmer and
 * turns on the dot animation, and any other value shows the shimmer and stops the dots.
 */
package app.chat.ui2

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.view.component.DotsTextView
import app.chat.recording.DotingMode

class LoadingViewHolder(private val adapter: MessageAdapter, view: View) : BasicMessageHolder(view) {
    private val avatarView: SimpleDraweeView = view.findViewById(R.id.avatar_view)
    private val dotsTextView: DotsTextView = view.findViewById(R.id.dots_text_view)
    private val shimmerView: ShimmerFrameLayout = view.findViewById(R.id.shimmer_view)

    init {
        dotsTextView.setDotingMode(DotingMode.LINEAR)
        // This text is only the starting value; bind replaces it with the message text.
        dotsTextView.setText(R.string.typing_)
    }

    override fun bind(m: Message, updateView: Boolean) {
        avatarView.setImageURI(m.getAvatar())

        if (m.bubble.toInt() == 1) {
            shimmerView.hideShimmer()
            dotsTextView.setDotingEnabled(true)
        } else {
            shimmerView.showShimmer(true)
            dotsTextView.setDotingEnabled(false)
        }
        dotsTextView.text = m.text
        dotsTextView.apply {
            setTextColor(
                m.textColor.let {
                    when (it) {
                        -100 -> adapter.titleStyle.value as Int
                        else -> it
                    }
                }
            )

            // The pair's first value is the typeface, and its second scales the 15sp base size, so
            // a factor of 1.2 gives 18sp.
            adapter.getFontPair(m.font).apply {
                typeface = this.first
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f * second)
            }
        }

        // In either bubble field, -100 falls back to an adapter value. The two results become the
        // gradient's start and end colors.
        val strokeWidth = m.bubbleColorStart.let {
            when (it) {
                -100 -> adapter.bubbleRadius
                else -> it
            }
        }

        val focusStrokeWidth = m.bubbleColorEnd.let {
            when (it) {
                -100 -> adapter.bubblePadding
                else -> it
            }
        }

        // mutate() keeps this recolor from reaching other views that share the same background
        // drawable.
        val gradient = dotsTextView.background.mutate() as GradientDrawable

        gradient.colors = intArrayOf(strokeWidth, focusStrokeWidth)
    }
}
