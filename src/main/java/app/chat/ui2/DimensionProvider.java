/*
 * Supplies one lazily computed UI value for an online-list adapter, chosen by kind. Kind 0
 * resolves a theme attribute to its data int, kind 1 converts 31 dp to pixels, and any other kind
 * loads a font. The static helpers run the same attribute and font lookups for ids the caller
 * gives.
 */
package app.chat.ui2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.util.TypedValue;

public final class DimensionProvider extends Lambda implements Function0 {
    public final int kind;

    public final OnlineListAdapter host;
    public DimensionProvider(OnlineListAdapter listener, int kind1) {
        super(0);
        this.kind=kind1;
        this.host = listener;
    }

    @Override
    public final Object invoke() {
        switch(kind){
            case 0:
                Context context1 = host.context2;
                TypedValue typedValue = androidx.fragment.app.c0_2.h(context1, "context");
                // resolveAttribute with resolveRefs true follows references, so data holds the
                // final value rather than a reference id.
                context1.getTheme().resolveAttribute(2130969075, typedValue, true);
                int temp = typedValue.data;
                return temp;
            case 1:
                Context context = host.context2;
                // Pixels are density times 31, truncated by the cast: at density 2.0 this gives
                // 62, and at 1.5 it gives 46.
                return (int) (31 * context.getResources().getDisplayMetrics().density);
            default:
                break;
        }

        // Reached by every kind other than 0 and 1, because the default case breaks out of the
        // switch.
        return ResourcesCompat.getFont(host.context2, 2131296263);
    }

    // The same lookups for a given attribute or font, as OnlineListAdapter's lazies use them.
    public static int getColorId(Context context, int attr) {
        TypedValue typedValue = androidx.fragment.app.c0_2.h(context, "context");
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    public static android.graphics.Typeface getTypefaceId(Context context, int font) {
        return ResourcesCompat.getFont(context, font);
    }
}
