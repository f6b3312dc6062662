package com.jalriren.chat.dating.messenger.view.component;

import a9.i_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import w7.WaveformView;

public final class TouchWaveFormSeekBar extends WaveformView {

    public TouchWaveFormSeekBar(Context context, AttributeSet attrs) {
        i_2.f(context, "context");
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event asks the parent not to intercept, so dragging the waveform is not taken over
        // by a scrolling ancestor.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
