/*
 * Waveform seek bar that asks its parent to stop intercepting on every dispatched touch event. A
 * drag along the bar therefore stays with the seek bar instead of scrolling an enclosing
 * container.
 */
package com.jalriren.chat.dating.messenger.view.component;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.masoudss.lib.WaveformSeekBar;

public final class TouchWaveFormSeekBar extends WaveformSeekBar {

    public TouchWaveFormSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
