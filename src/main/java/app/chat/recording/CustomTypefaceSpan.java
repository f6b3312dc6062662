/*
 * Span that applies one fixed Typeface both when text is drawn and when it is measured, so layout
 * widths match the drawn glyphs.
 */
package app.chat.recording;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

public final class CustomTypefaceSpan extends MetricAffectingSpan {

    public final Typeface typeface;
    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        ds.setTypeface(typeface);
    }

    @Override
    public final void updateMeasureState(@NonNull TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
