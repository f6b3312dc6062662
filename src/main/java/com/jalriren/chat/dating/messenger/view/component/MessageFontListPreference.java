/*
 * List preference whose summary is drawn in the font and size of the selected entry, so the row
 * previews the choice. The stored value is parsed as a byte and looked up in FontSizes, which
 * yields a font resource and a size factor.
 */
package com.jalriren.chat.dating.messenger.view.component;

import androidx.preference.PreferenceViewHolder;

import androidx.core.content.res.ResourcesCompat;

import kotlin.Pair;

import app.util2.FontSizes;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.ListPreference;

public final class MessageFontListPreference extends ListPreference {

    public MessageFontListPreference(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MessageFontListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MessageFontListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MessageFontListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView textView = (TextView) holder.findViewById(android.R.id.summary);
        if (textView != null) {
            try {
                // Any failure is caught and printed, and the summary keeps the styling the base
                // class gave it. Failures include a null or non-numeric value, a number outside
                // -128..127, and a failed lookup or font load.
                Pair pair = FontSizes.lookup(Byte.parseByte(getValue()));
                textView.setTypeface(ResourcesCompat.getFont(getContext(), ((Number) pair.getFirst()).intValue()));
                // The size is the factor times a 15 sp base: a factor of 1.2 gives 18 sp.
                textView.setTextSize(2, ((Number) pair.getSecond()).floatValue() * 15.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
