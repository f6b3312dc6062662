/*
 * Plays a frame-list drawable by animating its currentIndex from the first frame to the last, or
 * the reverse, over the sum of all frame durations. A FrameInterpolator receives the per-frame
 * durations in playback order and their total, and the animator uses that total as its duration.
 * start, stop and reverse all act on that one animator.
 */
package app.drawable.animation;

import app.util2.AnimatedDrawableBase;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import anim.AnimatorUtils;

/**
 * Plays an [AnimationDrawable] (frame-list drawable) by animating its
 * `currentIndex` property with an [ObjectAnimator]. The animator's
 * [FrameInterpolator] is built from the frame durations, in reverse order
 * when the frames run backwards.
 */
public final class FrameAnimationControl extends AnimatedDrawableBase
{
    /**
     * Only reported through isAutoReverse; nothing in this class acts on it.
     */
    public final boolean autoReverse;
    public final ObjectAnimator animator;

    @Override
    public final boolean isAutoReverse() { return this.autoReverse; }

    @Override
    public final void reverse() { this.animator.reverse(); }

    @Override
    public final void start() { this.animator.start(); }

    @Override
    public final void stop() { this.animator.cancel(); }

    public FrameAnimationControl(AnimationDrawable drawable, boolean reverseDirection, boolean autoReverse)
    {
        final AnimationDrawable target = drawable;
        final int numFrames = target.getNumberOfFrames();
        // For 5 frames reversed, the index runs from 4 down to 0; with one frame both ends are 0.
        final int fromIndex = reverseDirection ? (numFrames - 1) : 0;
        final int toIndex = reverseDirection ? 0 : (numFrames - 1);

        FrameInterpolator interpolator = new FrameInterpolator();
        int frameCount = target.getNumberOfFrames();
        interpolator.frameCount = frameCount;
        int[] existing = interpolator.durations;
        if (existing == null || existing.length < frameCount) {
            interpolator.durations = new int[frameCount];
        }
        int[] durations = interpolator.durations;
        int totalDuration = 0;
        // Durations are stored in playback order; for example, frames of 100, 200 and 300 ms
        // reversed give 300, 200, 100 and a total of 600 ms.
        for (int i = 0; i < frameCount; i++) {
            totalDuration += durations[i] = target.getDuration(reverseDirection ? frameCount - i - 1 : i);
        }
        interpolator.totalDuration = totalDuration;

        ObjectAnimator animator = ObjectAnimator.ofInt(target, "currentIndex", new int[]{ fromIndex, toIndex });
        AnimatorUtils.setAutoCancel(animator, true);
        // The animator runs for exactly the summed frame durations computed above.
        animator.setDuration(interpolator.totalDuration);
        animator.setInterpolator(interpolator);

        this.autoReverse = autoReverse;
        this.animator = animator;
    }
}
