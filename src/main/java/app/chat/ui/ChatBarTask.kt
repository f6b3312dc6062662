/*
 * Runs one of two steps of the voice-recording flow on the chat screen, and the constructor used
 * picks the step. Mode 0 builds a recording panel above the send bar, optionally adds a small
 * floating button, moves the action row above the panel and wires the panel's callbacks. Mode 1
 * ends the flow by clearing the long-press flag, hiding the keyboard and resetting the send bar.
 * The two modes share one Ref.BooleanRef, so mode 0 can read the flag that mode 1 clears.
 */
package app.chat.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.recording.VoiceRecordView
import app.media.MediaUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlin.jvm.internal.Ref

// mode 0: gắn panel vào layout; mode 1: ẩn bàn phím và khôi phục thanh nhập
class ChatBarTask private constructor(
    val mode: Int,
    val isLongClick: Ref.BooleanRef,
    val activity: ChatActivity
) : Runnable {

    /**
     * The public constructors differ only in argument order: (isLongClick, activity) gives mode 1,
     * and (activity, isLongClick) gives mode 0.
     */
    constructor(isLongClick: Ref.BooleanRef, activity: ChatActivity) : this(1, isLongClick, activity)

    constructor(activity: ChatActivity, isLongClick: Ref.BooleanRef) : this(0, isLongClick, activity)

    override fun run() {
        when (mode) {
            0 -> {
                val voicePanel = VoiceRecordView(activity).apply {
                    id = View.generateViewId()
                    setIsLongClick(this@ChatBarTask.isLongClick.element)
                }
                val constraintLayout = activity.binding.root

                constraintLayout.addView(
                    voicePanel,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The panel sits directly above the send bar and relies on MATCH_PARENT
                        // for its width.
                        bottomToTop = activity.binding.layoutSendMessage.id
                    }
                )

                if (isLongClick.element) {
                    // Only a long press adds the floating button, which is kept in activity.fab.
                    activity.fab = FloatingActionButton(activity).apply {
                        id = View.generateViewId()

                        backgroundTintList = ColorStateList.valueOf(
                            MediaUtils.resolveThemeColor(activity, R.attr.colorPrimary)
                        )
                        imageTintList = ColorStateList.valueOf(
                            MediaUtils.resolveThemeColor(activity, R.attr.colorOnPrimary)
                        )
                        // Thu nhỏ nút còn 32dp
                        customSize = MediaUtils.dpToPx(activity, 32f)
                        // Icon bên trong cũng nhỏ lại theo tỉ lệ 5/8
                        setMaxImageSize((customSize / 8) * 5)
                        setImageResource(R.drawable.ic_recording_start)
                    }

                    constraintLayout.addView(
                        activity.fab,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The button sits after the panel's send view and 16dp above the
                            // panel.
                            startToEnd = voicePanel.send.id
                            bottomToTop = voicePanel.id

                            val spacingDp = 16f
                            bottomMargin = MediaUtils.dpToPx(activity, spacingDp)
                        }
                    )
                }

                // If the action row exists, it is stretched across the parent and pinned above the
                // panel. If it is missing, this step is skipped.
                constraintLayout.findViewById<View>(R.id.action_row)?.let {
                    val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams

                    layoutParams.apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToTop = voicePanel.id

                        // Assigning layoutParams back makes the row lay itself out again with the
                        // new constraints.
                        it.layoutParams = this
                    }
                }

                // ChatMediaLambda is chosen by argument order: (layout, panel, activity) handles
                // delete, and (activity, layout, panel) handles send.
                voicePanel.onDelete = ChatMediaLambda(constraintLayout, voicePanel, activity)::invoke

                voicePanel.onSend = ChatMediaLambda(activity, constraintLayout, voicePanel)::invoke

                // Index 12 reaches ChatActionLambda's fallback branch, which calls markRead(2).
                voicePanel.onSendTyping = ChatActionLambda(activity, 12)::invoke

                activity.anchorView = voicePanel
            }

            else -> {
                // The keyboard is hidden only when some view has focus. The send bar is reset in
                // either case.
                isLongClick.element = false
                activity.currentFocus?.also {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                activity.binding.layoutSendMessage.reset()
            }
        }
    }
}
