/*
 * Recycler view that keeps each touch gesture for itself. Before every event is dispatched, it
 * tells its parent not to intercept, so an enclosing scrolling or paging container cannot take
 * over a swipe.
 */
package com.jalriren.chat.dating.messenger.view.component;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class TouchRecyclerView extends RecyclerView {
    public TouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
