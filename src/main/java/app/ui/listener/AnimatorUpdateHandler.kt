/*
 * Forwards each frame of a ValueAnimator to one of several targets, chosen by the integer kind
 * fixed at construction. The target is cast to the type that kind expects, so a mismatched kind
 * and target pair fails with a ClassCastException on the first frame. Kinds 0 and 4, and any kind
 * above 5, read a Float animated value. Kinds 2, 3 and 5 read an Int.
 */
package app.ui.listener

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import com.jalriren.chat.dating.messenger.view.ChatActivity
import app.chat.util.ChatDelegate
import fade.FadeState
import margin.MarginHolder
import progress.ProgressView
import support.ChatAnimationAction

class AnimatorUpdateHandler(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Always selects kind 1, with the delegate as the target.
     */
    constructor(delegate: ChatDelegate, actionAnimationView: View) : this(1, delegate)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(target) {
            when (kind) {
                0 -> (this as ContactUpdatedEvent).view.alpha = (animation.animatedValue as Float)
                // The animated value is not read here. Each frame only invalidates the parent of
                // the underlying view so that it redraws.
                1 -> (((this as ChatDelegate).target as ChatAnimationAction).underlying.parent as View).invalidate()
                2 -> with(this as MarginHolder) {
                    if (animation != null && animation.animatedValue != null) {
                        marginParams.bottomMargin = animation.animatedValue as Int
                        marginView.requestLayout()
                    }
                }
                3 -> with(this as ChatActivity) {
                    // Base text size of 15 scaled by the chosen font factor, plus the animated offset
                    val textSize = (fontStyle.second as Number).toFloat() * 15.0f + (animation.animatedValue as Int)
                    binding.messageEditText.textSize = textSize
                    val fontMetrics = binding.messageEditText.paint.fontMetrics
                    // The emoji size follows the font's height at the new text size, so emoji
                    // scale with the text. For example, ascent -14 and descent 4 give 18.
                    binding.messageEditText.setEmojiSize((fontMetrics.descent - fontMetrics.ascent).toInt())
                }
                4 -> with(target as FadeState) {
                    // The same value drives both alpha and x. A value of 0.5 gives alpha 127,
                    // because toInt truncates 127.5.
                    drawable.alpha = (255f * (animation.animatedValue as Float)).toInt()
                    x = animation.animatedValue as Float
                }
                5 -> (this as ImageView).setImageTintList(ColorStateList.valueOf(animation.animatedValue as Int))
                else -> with(target as ProgressView) {
                    progress = (animation.animatedValue as Float)
                    invalidate(dirtyFlags)
                }
            }
            Unit
        }
    }
}
