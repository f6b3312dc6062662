package com.jalriren.chat.dating.messenger.view.component;

import A1.G_2;

import F.FontHelper;

import M8.CrownRatioHolder;

import R4.FontSizeMapper;

import a9.i_2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.ListPreference;

/**
 * A ListPreference whose summary is drawn in the font and size of the selected entry.
 */
public final class MessageFontListPreference extends ListPreference {

    public MessageFontListPreference(Context context) {
        i_2.f(context, "context");
        super(context);
    }

    public MessageFontListPreference(Context context, AttributeSet attrs) {
        i_2.f(context, "context");
        super(context, attrs);
    }

    public MessageFontListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        i_2.f(context, "context");
        super(context, attrs, defStyleAttr);
    }

    public MessageFontListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        i_2.f(context, "context");
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void l(G_2 holder) {
        super.l(holder);
        TextView textView = (TextView) holder.v(android.R.id.summary);
        if (textView != null) {
            try {
                // o0 must parse as a byte (-128 to 127). A null or non-numeric value throws, the
                // exception is caught, and the summary keeps its default style.
                CrownRatioHolder pair = FontSizeMapper.resolve(Byte.parseByte(this.o0));
                textView.setTypeface(FontHelper.getFont(a, ((Number) pair.first).intValue()));
                // Unit 2 is COMPLEX_UNIT_SP. The second value scales a 15sp base, so 1.2 gives
                // 18sp.
                textView.setTextSize(2, ((Number) pair.second).floatValue() * 15.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
