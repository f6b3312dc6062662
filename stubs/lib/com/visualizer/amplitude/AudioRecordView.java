// Stand-in for com.visualizer.amplitude.AudioRecordView (AudioRecordView by Armen101, JitPack only; not served by the registry).
package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Scrolling bar chart of the microphone amplitude: update() adds a bar, recreate() clears them. */
public class AudioRecordView extends View {
    private static final float MAX_AMPLITUDE = 32767f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> chunkHeights = new ArrayList<>();
    private float chunkWidth = 6f;
    private float chunkSpace = 3f;
    /** Time of the last update() call, in ms. */
    public long lastUpdateTime;

    public AudioRecordView(Context context) {
        super(context);
        paint.setColor(Color.GRAY);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public void setChunkColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Adds one bar for an amplitude of 0..32767 (MediaRecorder.getMaxAmplitude()). */
    public void update(int fft) {
        float height = getHeight() * Math.min(1f, Math.max(0, fft) / MAX_AMPLITUDE);
        chunkHeights.add(Math.max(chunkWidth, height));
        int max = (int) (getWidth() / (chunkWidth + chunkSpace));
        while (max > 0 && chunkHeights.size() > max) {
            chunkHeights.remove(0);
        }
        invalidate();
    }

    /** Clears every bar. */
    public void recreate() {
        chunkHeights.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float x = getWidth() - chunkWidth;
        for (int i = chunkHeights.size() - 1; i >= 0 && x >= 0; i--) {
            float half = chunkHeights.get(i) / 2f;
            canvas.drawRect(x, centerY - half, x + chunkWidth, centerY + half, paint);
            x -= chunkWidth + chunkSpace;
        }
    }
}
