/*
 * Vertical, non-reversed linear layout manager whose smooth scrolls go through a SpeedyScroller
 * instead of the default smooth scroller.
 */
package com.jalriren.chat.dating.messenger.view.component;

import androidx.recyclerview.widget.LinearSmoothScroller;
import H1.SpeedyScroller;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpeedyLinearLayoutManager extends LinearLayoutManager {
    public Function1<Object, kotlin.Unit> smoothScroller;
    public boolean smoothScrollEnabled;
    /**
     * 3000 / 30 in long arithmetic, so 100.
     */
    public final long scrollSpeedMs = 3000L / 30L;
    public SpeedyLinearLayoutManager() {
        super(null, 1, false);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Context context = recyclerView.getContext();
        // A new scroller is made for each call. startSmoothScroll stops any smooth scroll already
        // running before starting this one. The state argument is not used.
        LinearSmoothScroller smoothScroller = new SpeedyScroller(this, context, 2);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
