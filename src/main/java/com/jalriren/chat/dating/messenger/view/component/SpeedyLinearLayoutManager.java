package com.jalriren.chat.dating.messenger.view.component;

import H1.L_2;
import H1.SpeedyScroller;

import Z8.l_2;

import a9.i_2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpeedyLinearLayoutManager extends LinearLayoutManager {
    public l_2 smoothScroller;
    public boolean smoothScrollEnabled;
    /**
     * Long division, 3000 / 30 = 100.
     */
    public final long scrollSpeedMs = 3000L / 30L;
    public SpeedyLinearLayoutManager() {
        // Orientation 1 is VERTICAL.
        super(1);
    }

    @Override
    public final void x0(int position, RecyclerView recyclerView) {
        i_2.f(recyclerView, "recyclerView");
        Context context = recyclerView.getContext();
        L_2 smoothScroller = new SpeedyScroller(this, context, 2);
        smoothScroller.a = position;
        y0(smoothScroller);
    }
}
