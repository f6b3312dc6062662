/*
 * ItemTouchHelper callback that gives chat rows a right-swipe-to-reply gesture which never
 * completes. onChildDraw moves the row with the finger up to 130dp and raises its elevation. On
 * each frame it also draws a reply circle and icon at half the row's offset, scaled and faded
 * through replyProgress, and fires one haptic tap at 100dp. While swiping it installs a
 * SwipeReplyTouchListener, which sets swipeCancelled on release so that convertToAbsoluteDirection
 * returns no direction and the reply is triggered. onChildDraw reads contentView without a null
 * check, so it must be assigned before drawing starts.
 */
package app.chat.recording;

import androidx.core.content.res.ResourcesCompat;

import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.core.view.ViewCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.ChatActivityListener;

public final class SwipeReplyCallback extends ItemTouchHelper.Callback {

    public final Context context;
    public final Drawable replyIcon;
    public final Drawable replyCircle;
    public final ChatActivityListener chatHost;

    /**
     * Icon animation progress from 0 to 1, advanced by elapsed frame time.
     */
    public float replyProgress = 0f;
    /**
     * Timestamp of the previous draw. Because it starts at 0, the first frame's delta is huge and
     * is caught by the 17ms cap.
     */
    public long lastFrameTime = 0;
    /**
     * Set by the touch listener on up or cancel, and consumed by a single
     * convertToAbsoluteDirection call.
     */
    public boolean swipeCancelled = false;
    /**
     * Limits the haptic tap to once per swipe; it is reset when the row returns to 0.
     */
    public boolean hapticFired = false;
    public boolean wasSwiped = false;
    public View contentView;

    public SwipeReplyCallback(Context context, ChatActivityListener clickListener) {
        this.context = context;
        this.chatHost = clickListener;
        replyIcon = ResourcesCompat.getDrawable(context.getResources(), 2131231403, null);
        replyCircle = ResourcesCompat.getDrawable(context.getResources(), 2131231408, null);
    }

    // Rows swipe to the right only; the swipe never completes (convertToAbsoluteDirection stops
    // it on release), so onMove and onSwiped have nothing to do.
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Returning 0 removes every swipe direction right after release, so ItemTouchHelper does
        // not finish the swipe. The flag is cleared so that later gestures work normally.
        if (swipeCancelled) {
            swipeCancelled = false;
            return 0;
        }
        // turn relative (start/end) direction flags into absolute (left/right) ones
        int relativeFlags = flags & 0x303030;
        if (relativeFlags != 0) {
            int absoluteFlags = flags & ~relativeFlags;
            int convertedFlags;
            if (layoutDirection == 0) {
                convertedFlags = relativeFlags >> 2;
            } else {
                int shiftedFlags = relativeFlags >> 1;
                absoluteFlags |= ~0x303030 & shiftedFlags;
                convertedFlags = (shiftedFlags & 0x303030) >> 2;
            }
            flags = absoluteFlags | convertedFlags;
        }
        return flags;
    }

    /**
     * The last dX applied to the row. Comparing against it lets the row follow the finger back
     * even after it passed the 130dp cap.
     */
    public float previousDx = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // Action state 1 is ItemTouchHelper.ACTION_STATE_SWIPE. A fresh listener bound to this
        // holder replaces the previous one on each swipe frame.
        if (actionState == 1) {
            View.OnTouchListener onTouchListener = new SwipeReplyTouchListener(this, viewHolder);
            recyclerView.setOnTouchListener(onTouchListener);
        }
        float translationX = contentView.getTranslationX();

        float threshold = dpToPx(130);
        // Beyond 130dp only a decreasing dX is applied, so the row stops at the cap but can still
        // move back.
        if (translationX < threshold || dX < previousDx) {
            View view = viewHolder.itemView;
            // The tag acts as a guard so the elevation is raised once per swipe, and it keeps the
            // original value.
            if (isCurrentlyActive && view.getTag(2131362326) == null) {
                // lift the swiped item above the others, keeping its original elevation in a tag
                Float originalElevation = ViewCompat.getElevation(view);
                float maxElevation = 0f;
                int childCount = recyclerView.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View child = recyclerView.getChildAt(j);
                    if (child != view) {
                        float elevation = ViewCompat.getElevation(child);
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }

                // The row is placed one above its highest sibling; for example, siblings at 0, 2
                // and 4 give 5.
                ViewCompat.setElevation(view, maxElevation + 1f);
                view.setTag(2131362326, originalElevation);
            }

            view.setTranslationX(dX);
            view.setTranslationY(dY);
            previousDx = dX;
            wasSwiped = true;
        }

        if (viewHolder != null) {
            float translation = contentView.getTranslationX();

            int iconCircleSize = 18;
            int iconHeight = 11;
            float iconScale = 1.2f;

            long now = System.currentTimeMillis();
            // The delta is capped at 17ms, about one 60fps frame, so a long pause does not make
            // the animation jump.
            long dt = Math.min(17, now - lastFrameTime);
            lastFrameTime = now;

            // At 30dp or more the icon animates in, at 0 or less all swipe state resets, and
            // anywhere between it animates out.
            boolean replyAnim = translation >= dpToPx(30);
            boolean replyZeroAnim = translation <= 0;

            float enterAnimDuration = 180f;
            float exitAnimDuration = 180f;

            //icon animation
            if (replyAnim) {
                if (replyProgress < 1f) {
                    // Over 180ms of 17ms frames, progress reaches 1 after about 11 frames.
                    // Invalidating only while it is still growing requests the next frame.
                    replyProgress += dt / enterAnimDuration;
                    if (replyProgress > 1f) {
                        replyProgress = 1f;
                    } else {
                        contentView.invalidate();
                    }
                }
            } else if (replyZeroAnim) {
                replyProgress = 0f;
                wasSwiped = false;
                hapticFired = false;
            } else {
                if (replyProgress > 0f) {
                    replyProgress -= dt / exitAnimDuration;
                    // Once progress drops below 0.1 it snaps to 0 instead of fading further.
                    if (replyProgress < 0.1f) {
                        replyProgress = 0f;
                    }
                }
                contentView.invalidate();
            }

            float renderReplyProgress;
            int replyAlpha;
            if (replyAnim) {
                float interpolation = 0.8f;
                // The scale overshoots, then settles. Progress 0.4 gives 0.4/0.8*1.2 = 0.6,
                // progress 0.8 gives 1.2, and progress 1.0 gives 1.2 - 0.2 = 1.0.
                if (replyProgress <= interpolation) {
                    renderReplyProgress = replyProgress / interpolation * iconScale;
                } else {
                    renderReplyProgress = iconScale - (replyProgress - interpolation) / 0.2f * 0.2f;
                }
                // Alpha rises with progress and reaches 255 at 0.8, capped below. In the else
                // branch it follows progress directly.
                replyAlpha = (int) (replyProgress / interpolation * 255);
            } else {
                renderReplyProgress = replyProgress;
                replyAlpha = (int) (renderReplyProgress * 255);
            }

            replyAlpha = Math.min(255, replyAlpha);
            replyCircle.setAlpha(replyAlpha);
            replyIcon.setAlpha(replyAlpha);

            // Uses the same 100dp threshold that the touch listener needs before it triggers a
            // reply.
            if (wasSwiped && !hapticFired && contentView.getTranslationX() >= dpToPx(100)) {
                contentView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                hapticFired = true;
            }

            // The icon's centre x is half the row offset, capped at 130dp. An offset past the cap
            // centres it at 65dp in pixels.
            int touchTranslation = contentView.getTranslationX() > dpToPx(130) ? dpToPx(130) : (int) contentView.getTranslationX();
            int halfTranslation = touchTranslation / 2;

            float imgTop = contentView.getTop();
            float centerY = contentView.getMeasuredHeight() / 2f + imgTop;

            float centerX = halfTranslation;

            int circleSize = dpToPx(iconCircleSize);

            replyCircle.setColorFilter(0x20606060, PorterDuff.Mode.MULTIPLY);
            // At scale 1 the circle fills a 36dp square around the centre, since its half-size is
            // 18dp times the scale.
            replyCircle.setBounds(new Rect(
                    (int) (centerX - circleSize * renderReplyProgress),
                    (int) (centerY - circleSize * renderReplyProgress),
                    (int) (circleSize * renderReplyProgress + centerX),
                    (int) (circleSize * renderReplyProgress + centerY)
            ));
            replyCircle.draw(c);

            int defaultIconSize = dpToPx(12);
            int totalRightSize = dpToPx(iconHeight);
            // At scale 1 the icon box is 24dp wide and 22dp tall.
            replyIcon.setBounds(new Rect(
                    (int) (centerX - defaultIconSize * renderReplyProgress),
                    (int) (centerY - totalRightSize * renderReplyProgress),
                    (int) (defaultIconSize * renderReplyProgress + centerX),
                    (int) (totalRightSize * renderReplyProgress + centerY)
            ));
            replyIcon.draw(c);

            // Full alpha is restored after drawing so the drawables do not keep this frame's fade.
            replyCircle.setAlpha(255);
            replyIcon.setAlpha(255);
        }
    }

    /**
     * Converts dp to pixels by rounding density times dp up; at density 2.75, 130dp gives
     * ceil(357.5) = 358. A value of 0 returns 0 without reading resources.
     */
    public final int dpToPx(int i) {
        float dp = i;
        int px = 0;
        if (dp == 0) {

            return px;
        }
        // converting dp to px, rounding up
        px = (int) Math.ceil(context.getResources().getDisplayMetrics().density * dp);
        return px;
    }

}
