/*
 * Image view that always shows the trophy drawable. The constructor sets it after super has
 * applied the XML attributes, so any src given in a layout is replaced.
 */
package com.jalriren.chat.dating.messenger.view.component;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalriren.chat.dating.messenger.R;

public final class CreditLevelImageView extends AppCompatImageView {
    public CreditLevelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setImageResource(R.drawable.ic_trophy);
    }
}
