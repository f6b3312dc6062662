// Stand-in for com.masoudss.lib.WaveformSeekBar (massoudss waveformSeekBar, JitPack only; not served by the registry).
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Seek bar drawn as a waveform: one bar per sample, the played part in the progress colour. */
public class WaveformSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] sample = new int[0];
    private float progress;
    private float maxProgress = 100F;
    private int waveBackgroundColor = Color.LTGRAY;
    private int waveProgressColor = Color.WHITE;
    /**
     * Kept and redrawn on change but never painted, since this stub draws no markers; the library
     * paints its marker lines and labels in markerColor and markerTextColor.
     */
    private int markerColor = Color.GREEN;
    private int markerTextColor = Color.RED;
    private SeekBarOnProgressChanged onProgressChanged;

    public WaveformSeekBar(Context context) {
        super(context);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSampleFrom(int[] samples) {
        sample = samples == null ? new int[0] : samples.clone();
        invalidate();
    }

    public int[] getSample() {
        return sample;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float value) {
        setProgressInternal(value, false);
    }

    private void setProgressInternal(float value, boolean fromUser) {
        progress = value;
        invalidate();
        if (onProgressChanged != null) {
            onProgressChanged.onProgressChanged(this, progress, fromUser);
        }
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float value) {
        maxProgress = value;
        invalidate();
    }

    public int getWaveBackgroundColor() {
        return waveBackgroundColor;
    }

    public void setWaveBackgroundColor(int color) {
        waveBackgroundColor = color;
        invalidate();
    }

    public int getWaveProgressColor() {
        return waveProgressColor;
    }

    public void setWaveProgressColor(int color) {
        waveProgressColor = color;
        invalidate();
    }

    public int getMarkerColor() {
        return markerColor;
    }

    public void setMarkerColor(int color) {
        markerColor = color;
        invalidate();
    }

    public int getMarkerTextColor() {
        return markerTextColor;
    }

    public void setMarkerTextColor(int color) {
        markerTextColor = color;
        invalidate();
    }

    public SeekBarOnProgressChanged getOnProgressChanged() {
        return onProgressChanged;
    }

    public void setOnProgressChanged(SeekBarOnProgressChanged listener) {
        onProgressChanged = listener;
    }

    /**
     * Each sample becomes a plain rectangle 60% of its slot wide, at least one pixel, centred
     * vertically and scaled against the largest absolute sample; the library instead sizes bars
     * from its own wave width, gap and corner-radius settings, which this stub lacks.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0 || sample.length == 0) {
            return;
        }
        int max = 1;
        for (int s : sample) {
            max = Math.max(max, Math.abs(s));
        }
        float step = (float) width / sample.length;
        float played = maxProgress > 0 ? width * Math.min(1F, progress / maxProgress) : 0F;
        float centerY = getPaddingTop() + height / 2F;
        for (int i = 0; i < sample.length; i++) {
            float x = getPaddingLeft() + i * step;
            float half = Math.max(1F, height / 2F * Math.abs(sample[i]) / max);
            paint.setColor(x - getPaddingLeft() < played ? waveProgressColor : waveBackgroundColor);
            canvas.drawRect(x, centerY - half, x + Math.max(1F, step * 0.6F), centerY + half, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (width > 0) {
                    float fraction = Math.max(0F, Math.min(1F, (event.getX() - getPaddingLeft()) / width));
                    setProgressInternal(fraction * maxProgress, true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
