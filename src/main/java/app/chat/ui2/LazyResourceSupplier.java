/*
 * A single Function0 that loads one adapter resource, chosen by kind: theme colours as Integer or
 * ColorStateList, strings, fonts, pixel sizes, a derived float, or a ContextCheck result. Holders
 * wrap it in LazyKt.lazy, so each value is read from the adapter's context only on first use;
 * MessageStatusViewHolder, for example, passes kinds 0 to 3. Callers must cast the result to the
 * type their kind returns.
 */
package app.chat.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import androidx.fragment.app.c0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.content.ContextCompat;

import checks.ContextCheck;

import kotlin.jvm.functions.Function0;

public final class LazyResourceSupplier extends Lambda implements Function0 {

    public final MessageAdapter adapter;
    /**
     * Selects the branch in invoke. Any value outside 0 to 28 falls through to the default string.
     */
    public final int kind;

    public LazyResourceSupplier(MessageAdapter messageAdapter, int kind) {
        super(0);
        this.kind = kind;
        this.adapter = messageAdapter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Context context = this.adapter.context;
                TypedValue h3 = c0_2.h(context, "context");
                // Because resolveRefs is true, references are followed, so data holds the final
                // value, which is returned boxed as an Integer.
                context.getTheme().resolveAttribute(2130969074, h3, true);
                return Integer.valueOf(h3.data);
            case 1:
                String string = this.adapter.context.getString(2131952157);
                return string;
            case 2:
                String string2 = this.adapter.context.getString(2131952232);
                return string2;
            case 3:
                String string3 = this.adapter.context.getString(2131952256);
                return string3;
            case 4:
                Context context2 = this.adapter.context;
                TypedValue h4 = c0_2.h(context2, "context");
                context2.getTheme().resolveAttribute(2130969047, h4, true);
                return Integer.valueOf(h4.data);
            case 5:
                Context context3 = this.adapter.context;
                TypedValue h5 = c0_2.h(context3, "context");
                context3.getTheme().resolveAttribute(2130968998, h5, true);
                return Integer.valueOf(h5.data);
            case 6:
                Context context4 = this.adapter.context;
                TypedValue h6 = c0_2.h(context4, "context");
                context4.getTheme().resolveAttribute(2130968999, h6, true);
                return Integer.valueOf(h6.data);
            case 7:
                Context context5 = this.adapter.context;
                TypedValue h7 = c0_2.h(context5, "context");
                context5.getTheme().resolveAttribute(2130969000, h7, true);
                return Integer.valueOf(h7.data);
            case 8:
                Context context6 = this.adapter.context;
                TypedValue h8 = c0_2.h(context6, "context");
                context6.getTheme().resolveAttribute(2130969001, h8, true);
                return Integer.valueOf(h8.data);
            case 9:
                Context context7 = this.adapter.context;
                TypedValue h9 = c0_2.h(context7, "context");
                context7.getTheme().resolveAttribute(2130969002, h9, true);
                return Integer.valueOf(h9.data);
            case 10:
                Context context8 = this.adapter.context;
                TypedValue h10 = c0_2.h(context8, "context");
                context8.getTheme().resolveAttribute(2130969005, h10, true);
                return Integer.valueOf(h10.data);
            case 11:
                Context context9 = this.adapter.context;
                TypedValue h11 = c0_2.h(context9, "context");
                context9.getTheme().resolveAttribute(2130969033, h11, true);
                return Integer.valueOf(h11.data);
            case 12:
                Context context10 = this.adapter.context;
                TypedValue h12 = c0_2.h(context10, "context");
                context10.getTheme().resolveAttribute(2130969004, h12, true);
                // Same attribute resolution as above, but wrapped in a single-colour
                // ColorStateList for tint-style setters.
                return ColorStateList.valueOf(h12.data);
            case 13:
                // Reads a colour resource rather than a theme attribute, wrapped the same way.
                return ColorStateList.valueOf(ContextCompat.getColor(this.adapter.context, 2131099769));
            case 14:
                Context context11 = this.adapter.context;
                TypedValue h13 = c0_2.h(context11, "context");
                context11.getTheme().resolveAttribute(2130969031, h13, true);
                return ColorStateList.valueOf(h13.data);
            case 15:
                Context context12 = this.adapter.context;
                TypedValue h14 = c0_2.h(context12, "context");
                context12.getTheme().resolveAttribute(2130969076, h14, true);
                return ColorStateList.valueOf(h14.data);
            case 16:
                return ColorStateList.valueOf(ContextCompat.getColor(this.adapter.context, 2131100479));
            case 17:
                // Forces the adapter's receivedBubbleStyle lazy and scales it: a value of 16 gives
                // 28.0f.
                return Float.valueOf(((Number) this.adapter.receivedBubbleStyle.getValue()).intValue() * 1.75f);
            case 18:
                String string4 = this.adapter.context.getString(2131951795);
                return string4;
            case 19:
                String string5 = this.adapter.context.getString(2131951804);
                return string5;
            case 20:
                // Its result type is whatever ContextCheck.check returns.
                return new ContextCheck(this.adapter.context).check();
            case 21:
                // Kinds 21 to 26 each load one font resource as a Typeface through
                // ResourcesCompat.getFont.
                return ResourcesCompat.getFont(this.adapter.context, 2131296256);
            case 22:
                return ResourcesCompat.getFont(this.adapter.context, 2131296257);
            case 23:
                return ResourcesCompat.getFont(this.adapter.context, 2131296258);
            case 24:
                return ResourcesCompat.getFont(this.adapter.context, 2131296263);
            case 25:
                return ResourcesCompat.getFont(this.adapter.context, 2131296264);
            case 26:
                return ResourcesCompat.getFont(this.adapter.context, 2131296265);
            case 27:
                Context context13 = this.adapter.context;
                Intrinsics.checkNotNullParameter(context13, "context");
                // 150 dp converted to pixels and truncated by the int cast: density 2.75 gives
                // 412.5, then 412.
                return Integer.valueOf((int) (context13.getResources().getDisplayMetrics().density * 150.0f));
            case 28:
                Context context14 = this.adapter.context;
                Intrinsics.checkNotNullParameter(context14, "context");
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this is one sp in pixels, truncated; a
                // scale of 2.5 gives 2.
                return Integer.valueOf((int) TypedValue.applyDimension(2, 1.0f, context14.getResources().getDisplayMetrics()));
            default:
                // The string returned for any kind with no case of its own.
                String string6 = this.adapter.context.getString(2131952187);
                return string6;
        }
    }
}
