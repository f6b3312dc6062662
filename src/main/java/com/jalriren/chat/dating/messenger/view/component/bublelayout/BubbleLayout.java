/*
 * Paints a filled rounded box with a downward arrow near its right edge behind its children, and
 * reserves the arrow's height as extra bottom padding.
 */
package com.jalriren.chat.dating.messenger.view.component.bublelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame drawn as a speech bubble: a rounded box with a small arrow at its bottom end, used for the
 * guide hints laid over the main screen.
 */
public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw unless this is cleared.
        setWillNotDraw(false);
        paint.setColor(0xFFFFF59D);
        float density = getResources().getDisplayMetrics().density;
        int arrow = (int) (8 * density);
        // Keeps the children out of the arrow strip below the box.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + arrow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float arrow = 8 * density;
        float radius = 8 * density;
        box.set(0, 0, getWidth(), getHeight() - arrow);
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        // The tip sits three arrow widths from the right. At density 2 on a 200 px wide view the
        // arrow is 16 px, the tip is at x 152 and its base runs from 136 to 168.
        float tipX = getWidth() - 3 * arrow;
        path.moveTo(tipX - arrow, box.bottom);
        path.lineTo(tipX, getHeight());
        path.lineTo(tipX + arrow, box.bottom);
        path.close();
        // The bubble is painted first, and the children are drawn over it afterwards.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
