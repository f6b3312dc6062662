package com.jalriren.chat.dating.messenger.view.component;

import Q8.i_2;

import android.annotation.SuppressLint;

import java.util.regex.Pattern;

import k9.CoroutineJobHolder;
import k9.CoroutineJobRef;
import k9.CoroutineLauncher;
import k9.G_2;
import k9.x_2;

import app.chat.recording.DotingMode;
import app.chat.recording.DotsAnimation;

import p9.MainDispatcherHolder;

import r9.d;

@SuppressLint("SetTextI18n")
public final class DotsTextView extends com.google.android.material.textview.MaterialTextView implements x_2 {
    @Override
    public i_2 getCoroutineContext() {
        d dispatcher = G_2.a;
        return MainDispatcherHolder.dispatcher;
    }
    /**
     * These defaults equal the timings setDotingMode applies for ordinal 1: delays of 150, 175 and
     * 200 ms and a 975 ms cycle.
     */
    public DotingMode dotingMode = DotingMode.JUMPING;
    public CoroutineJobHolder job;
    public long cycleDurationMs = 975L;
    public long firstDotDelayMs = 150L;
    public long secondDotDelayMs = 175;
    public long thirdDotDelayMs = 200;

    public boolean dotingEnabled = true;
     public DotsTextView(android.content.Context context, android.util.AttributeSet attributeSet) {
        super(context, attributeSet);
        a9.i_2.f(context, "context");
        a9.i_2.f(attributeSet, "attributeSet");
    }
    public final DotingMode getDotingMode() {
        return this.dotingMode;
    }
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The previous job is cancelled before a new launch, so only one animation runs at a time.
        if (this.dotingEnabled) {
            CoroutineJobRef jobRef = this.job;
            if (jobRef != null) {
                jobRef.cancel(null);
            }
            this.job = CoroutineLauncher.launch(this, null, new DotsAnimation(this, null), 3);
        }
    }
    @Override
    public final void onDetachedFromWindow() {
        // Detaching cancels the job but keeps the field. Reattaching launches a new job if doting
        // is still enabled.
        super.onDetachedFromWindow();
        CoroutineJobRef jobRef = this.job;
        if (jobRef != null) {
            jobRef.cancel(null);
        }
    }
    public final void setDotingEnabled(boolean enabled) {
        this.dotingEnabled = enabled;
        if (enabled) {
            CoroutineJobRef jobRef = this.job;
            if (jobRef != null) {
                jobRef.cancel(null);
            }
            this.job = CoroutineLauncher.launch(this, null, new DotsAnimation(this, null), 3);
        } else {
            CoroutineJobRef jobRef2 = this.job;
            if (jobRef2 != null) {
                jobRef2.cancel(null);
            }
            CharSequence charSequence = getText();
            a9.i_2.e(charSequence, "getText(...)");
            // Only a run of dots at the very end is removed, so "Loading..." becomes "Loading" and
            // inner dots stay.
            Pattern patternCompile = Pattern.compile("\\.+$");
            a9.i_2.e(patternCompile, "compile(...)");
            String strReplaceAll = patternCompile.matcher(charSequence).replaceAll("");
            a9.i_2.e(strReplaceAll, "replaceAll(...)");
            setText(strReplaceAll);
        }
    }
    public final void setDotingMode(DotingMode value) {
        a9.i_2.f(value, "value");
        this.dotingMode = value;
        int ordinal = value.ordinal();
        long j;
        // Ordinal 0 sets all three delays and the cycle to 375 ms. Ordinal 1 restores 150, 175,
        // 200 and 975 ms. Any other ordinal stores the mode but keeps the previous timings.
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
