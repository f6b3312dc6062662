/*
 * Text view that runs a dot animation in a coroutine on the main dispatcher while it is attached
 * and enabled. The job field holds the one running animation. Attaching or enabling cancels any
 * earlier job before launching animateDots, and detaching or disabling cancels it. Disabling also
 * strips trailing dots from the text. setDotingMode stores the mode and rewrites the per-dot
 * delays and the cycle length.
 */
package com.jalriren.chat.dating.messenger.view.component;

import kotlin.coroutines.CoroutineContext;

import android.annotation.SuppressLint;

import java.util.regex.Pattern;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import app.chat.recording.DotingMode;
import app.chat.recording.DotsAnimationKt;

import kotlinx.coroutines.MainCoroutineDispatcher;

@SuppressLint("SetTextI18n")
public final class DotsTextView extends com.google.android.material.textview.MaterialTextView implements CoroutineScope {
    @Override
    public CoroutineContext getCoroutineContext() {
        // The context holds only the main dispatcher and no Job, so nothing cancels launched
        // animations as a group. Each one is stopped through the job field.
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        return dispatcher;
    }
    public DotingMode dotingMode = DotingMode.JUMPING;
    public Job job;
    /**
     * These defaults equal the timings setDotingMode writes for ordinal 1.
     */
    public long cycleDurationMs = 975L;
    public long firstDotDelayMs = 150L;
    public long secondDotDelayMs = 175;
    public long thirdDotDelayMs = 200;

    public boolean dotingEnabled = true;
     public DotsTextView(android.content.Context context, android.util.AttributeSet attributeSet) {
        super(context, attributeSet);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
    }
    public final DotingMode getDotingMode() {
        return this.dotingMode;
    }
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.dotingEnabled) {
            // Cancelling first stops a repeated attach from leaving two animations writing the
            // same text.
            Job jobRef = this.job;
            if (jobRef != null) {
                jobRef.cancel(null);
            }
            this.job = BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> DotsAnimationKt.animateDots(this, completion));
        }
    }
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Job jobRef = this.job;
        // The reference is kept after cancel. A later attach or enable replaces it.
        if (jobRef != null) {
            jobRef.cancel(null);
        }
    }
    public final void setDotingEnabled(boolean enabled) {
        this.dotingEnabled = enabled;
        // Launches at once, even if the view is not attached yet. onDetachedFromWindow or a later
        // call stops it.
        if (enabled) {
            Job jobRef = this.job;
            if (jobRef != null) {
                jobRef.cancel(null);
            }
            this.job = BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> DotsAnimationKt.animateDots(this, completion));
        } else {
            Job jobRef2 = this.job;
            if (jobRef2 != null) {
                jobRef2.cancel(null);
            }
            CharSequence charSequence = getText();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charSequence, "getText(...)");
            // Removes only the trailing run of dots: "Loading..." becomes "Loading", while "a.b"
            // is unchanged.
            Pattern patternCompile = Pattern.compile("\\.+$");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
            String strReplaceAll = patternCompile.matcher(charSequence).replaceAll("");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
            setText(strReplaceAll);
        }
    }
    public final void setDotingMode(DotingMode value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.dotingMode = value;
        int ordinal = value.ordinal();
        long j;
        // Ordinal 0 gives three equal 375 ms delays and a 375 ms cycle. Ordinal 1 gives staggered
        // 150/175/200 ms delays and a 975 ms cycle. Any other ordinal keeps the old timings,
        // though the mode is still stored. A running animation is not restarted here.
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            this.firstDotDelayMs = 150L;
            this.secondDotDelayMs = 175L;
            this.thirdDotDelayMs = 200L;
            j = 975L;
        } else {
            j = 375L;
            this.firstDotDelayMs = 375L;
            this.secondDotDelayMs = 375L;
            this.thirdDotDelayMs = 375L;
        }
        this.cycleDurationMs = j;
    }
}
