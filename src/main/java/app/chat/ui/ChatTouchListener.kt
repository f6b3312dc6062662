/*
 * Turns raw touch events on chat controls into actions, with the integer mode choosing between the
 * send button, the audio record button and a generic tap-timing target. Modes 0 and 1 cast the
 * target to ChatActivity and read and write its flags, animator and views across a sequence of
 * down, move and up events, so each event relies on state left by the earlier ones. The send path
 * grows the text with an animator while pressed and, on release over the button, builds a message
 * and prepares it on a background dispatcher. The record path tracks swipe distance to switch
 * between deleting and locked modes and picks cancel, unlock, finish or permission request on
 * release.
 */
package app.chat.ui

import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import app.chat.tasks2.MessagePreparer
import app.media.MediaUtils
import app.ui.listener.AnimatorUpdateHandler
import app.ui.listener.TapState
import androidx.lifecycle.lifecycleScope
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.view.ChatActivity
import kotlinx.coroutines.launch

/** Touch handling for chat views; [mode] selects which view's behaviour applies. */
class ChatTouchListener(
    private val mode: Int,
    private val target: Any,
) : View.OnTouchListener {

    override fun onTouch(v: View, me: MotionEvent): Boolean {
        when (mode) {
            0 -> { // send button
                val t = target as ChatActivity
                when (me.action) {
                    MotionEvent.ACTION_UP -> {
                        // Stopping the animator and dropping its listeners first keeps it from
                        // resizing the text after the size is reset below.
                        t.messageEditTextSizeAnimator.removeAllUpdateListeners()
                        t.messageEditTextSizeAnimator.cancel()
                        // Resets the text to 15 sp times the user's font scale; a scale of 1.2
                        // gives 18 sp.
                        val max = (15.0f * (t.fontStyle.second as Number).toFloat())
                        t.binding.messageEditText.textSize = max
                        val fm = t.binding.messageEditText.paint.fontMetrics
                        // Emoji are sized to the line height in pixels, descent minus ascent, so
                        // they match the restored text.
                        val o = (fm.descent - fm.ascent).toInt()
                        t.binding.messageEditText.setEmojiSize(o)
                        val u = t.binding.sendImageSwitcher
                        val i = me.rawX.toInt()
                        val i2 = me.rawY.toInt()
                        // Hit test in screen coordinates: the button's local drawing rect is
                        // shifted by its on-screen position and compared with the raw pointer; a
                        // 120 px button placed at (900, 1800) contains a release at (950, 1850).
                        val `this` = Rect()
                        val iArr = IntArray(2)
                        u.getDrawingRect(`this`)
                        u.getLocationOnScreen(iArr)
                        `this`.offset(iArr[0], iArr[1])
                        val z2 = `this`.contains(i, i2)
                        // send only when the finger is released over the send button
                        if (z2) {
                            val text = t.binding.messageEditText.text.toString()
                            val viewModel = t.viewModel
                            val message = Message(
                                type = 0,
                                text = text,
                                extraTextSize = t.messageEditTextSizeAnimator.animatedValue as Int,
                            )
                            // Preparation runs in the app-wide scope on the view model's
                            // dispatcher, and the composer is reset straight after launching
                            // without waiting for it.
                            App.appScope.launch(
                                viewModel.dispatcher
                            ) { MessagePreparer(viewModel, message).run() }
                            t.setComposerState(true)
                            t.binding.messageEditText.setText("")
                        }
                    }

                    MotionEvent.ACTION_DOWN -> {
                        t.flagN = true
                        // The grow animation starts only when messagesLazy holds true.
                        val flag = t.messagesLazy.value as Boolean
                        if (flag) {
                            t.messageEditTextSizeAnimator.addUpdateListener(
                                AnimatorUpdateHandler(
                                    3,
                                    t
                                )
                            )
                            t.messageEditTextSizeAnimator.start()
                        }
                    }

                    else -> return false
                }
            }

            1 -> { // audio record button
                val t = target as ChatActivity
                when (me.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Start coordinates are relative to the touched view and are the origin
                        // for the swipe distances measured on move; flagM is not cleared here, so
                        // a lock set earlier survives a new press.
                        t.touchStartX = me.x
                        t.touchStartY = me.y
                        t.flagH = false
                        t.flagI = false
                        t.flagK = false
                        // Launched in the activity's lifecycle scope, so it is cancelled if the
                        // activity is destroyed.
                        t.lifecycleScope.launch { ChatDelayedReveal(t).reveal() }
                    }

                    MotionEvent.ACTION_UP -> {
                        t.flagH = true
                        // Order matters: a deleting swipe cancels the recording even when locked,
                        // a lock ends long-click mode, then a started recording is finished; if
                        // none apply the audio permission is requested.
                        when {
                            t.flagK -> {
                                t.anchorView?.cancelRecording(false)
                            }

                            t.flagM -> {
                                t.anchorView?.setIsLongClick(false)
                            }

                            t.flagI -> {
                                t.anchorView?.finishRecording()
                            }

                            else -> {
                                t.requestRecordAudioPermission(false)
                            }
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // The floating button follows the finger horizontally in raw screen
                        // coordinates.
                        t.fab?.x = me.rawX
                        // Threshold is half the screen width in pixels: on a 1080 px screen a
                        // leftward swipe over 540 px enters deleting mode and an upward swipe over
                        // 270 px locks.
                        val width: Int = t.resources.displayMetrics.widthPixels / 2
                        // horizontal swipe past half the screen switches to deleting mode
                        val j2: Float = (t.touchStartX - me.x)
                        // Deleting mode is entered once and left again when the finger comes back
                        // within the threshold, restoring the lock icon if locked.
                        if (j2 > width) {
                            if (!t.flagK) {
                                t.flagK = true
                                t.anchorView?.setDeletingMode(true)
                                t.fab?.setImageResource(R.drawable.ic_baseline_delete_24)
                                val fa = t.fab
                                if (fa != null) {
                                    val value = TypedValue()
                                    t.theme.resolveAttribute(R.attr.colorOnSecondary, value, true)
                                    fa.imageTintList = ColorStateList.valueOf(value.data)
                                }
                            }
                        } else if (t.flagK) {
                            t.flagK = false
                            t.anchorView?.setDeletingMode(false)
                            if (t.flagM) {
                                t.fab?.setImageResource(R.drawable.ic_baseline_lock_24)
                                val fa = t.fab
                                if (fa != null) {
                                    val value = TypedValue()
                                    t.theme.resolveAttribute(R.attr.colorError, value, true)
                                    fa.imageTintList = ColorStateList.valueOf(value.data)
                                }
                            }
                        }
                        // vertical swipe locks the recording
                        val j3 = (t.touchStartY - me.y)
                        if (j3 > width / 2) {
                            // Locking is refused while in deleting mode; a vibration marks the
                            // change, 75 ms to lock and 50 ms to unlock.
                            if (!t.flagM && !t.flagK) {
                                t.flagM = true
                                MediaUtils.vibrate(75L, t)
                                t.fab?.setImageResource(R.drawable.ic_baseline_lock_24)
                                // Returning true here still consumes the event when there is no
                                // button to tint.
                                val fa = t.fab ?: return true
                                fa.imageTintList = ColorStateList.valueOf(
                                    MediaUtils.resolveThemeColor(
                                        t,
                                        R.attr.colorError
                                    )
                                )
                            }
                        } else if (t.flagM) {
                            t.flagM = false
                            MediaUtils.vibrate(50L, t)
                            t.fab?.setImageResource(R.drawable.ic_baseline_delete_24)
                            val fa = t.fab ?: return true
                            fa.imageTintList = ColorStateList.valueOf(
                                MediaUtils.resolveThemeColor(
                                    t,
                                    R.attr.colorOnSecondary
                                )
                            )
                        }
                    }

                    else -> return false
                }
            }

            else -> {
                // Any mode other than 0 and 1 treats the target as TapState and only tracks
                // release timing.
                val t = target as TapState
                if (me.action == MotionEvent.ACTION_UP) {
                    val abs: Long = System.currentTimeMillis() - t.lastTime
                    // The double negation reduces to: the gap since the last release is negative
                    // or above 300 ms; then armed is cleared before reset runs, and afterwards
                    // armed is set and the time recorded either way.
                    if (!(!(abs < 0L || abs > 300L))) {
                        t.armed = false
                    }
                    t.reset()
                    t.armed = true
                    t.lastTime = System.currentTimeMillis()
                }
                // Returns false so the view still handles the event itself.
                return false
            }
        }
        // Modes 0 and 1 consume the down, move and up events they handle; other actions already
        // returned false.
        return true
    }
}
