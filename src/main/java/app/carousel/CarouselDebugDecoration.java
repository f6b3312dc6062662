/*
 * Draws one vertical debug line at x = 0 on the RecyclerView canvas for each entry in debugItems,
 * running from the layout manager's E() value to its o field minus B(). The line width is re-read
 * from a dimension resource on each draw, and the colour comes from d.b.
 */
package app.carousel;

import G.d;

import H1.b0_2;
import H1.d0_2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Item decoration that draws debug lines for a carousel.
 */
public final class CarouselDebugDecoration extends b0_2 {

    /**
     * One Paint is reused for every line. The initializer sets it to magenta at width 5, but h
     * replaces the width before each draw.
     */
    public final Paint linePaint = new Paint();

    public final List<DebugItem> debugItems =
            Collections.unmodifiableList(new ArrayList<>());

    {
        linePaint.setStrokeWidth(5.0f);
        linePaint.setColor(Color.MAGENTA);
    }

    @Override
    public final void h(@NonNull Canvas canvas, @NonNull RecyclerView parent) {
        linePaint.setStrokeWidth(parent.getResources().getDimension(2131165484));
        for (DebugItem debugItem : debugItems) {
            linePaint.setColor(
                            d.b(Color.MAGENTA, 0.0f, Color.BLUE));
            // The parent's layout manager is cast to CarouselLayoutManager on every pass, so any
            // other manager type throws ClassCastException here.
            float startY = ((CarouselLayoutManager) parent.getLayoutManager()).E();
            d0_2 layoutManager = (CarouselLayoutManager) parent.getLayoutManager();
            float stopY = layoutManager.o - layoutManager.B();
            canvas.drawLine(0.0f, startY, 0.0f, stopY, linePaint);
        }
    }

}
