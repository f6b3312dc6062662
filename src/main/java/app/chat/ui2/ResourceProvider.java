/*
 * Produces one resource value for ContactAdapter, chosen by the which code fixed at construction
 * and resolved from the adapter's context each time invoke runs. The codes cover two theme
 * attribute colours, fixed strings, two sizes in pixels derived from screen density, six fonts and
 * one colour resource. Any code above 15 returns the last string.
 */
package app.chat.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Size;

/* Lazily resolves colors, strings, sizes and resources for the contact list. */
public final class ResourceProvider extends Lambda implements Function0 {

    public final ContactAdapter adapter;

    public final int which;

    public ResourceProvider(ContactAdapter contactAdapter, int which) {
        super(0);
        this.which = which;
        this.adapter = contactAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0: {
                Context context = this.adapter.context;
                TypedValue typedValue = androidx.fragment.app.c0_2.h(context, "context");
                // resolveRefs is true, so references are followed and typedValue.data holds the
                // final value, returned here boxed as an Integer.
                context.getTheme().resolveAttribute(2130969075, typedValue, true);
                return Integer.valueOf(typedValue.data);
            }
            case 1:
                return this.adapter.context.getString(2131951795);
            case 2: {
                Context context = this.adapter.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // 34 dp converted to pixels and truncated: at density 2.75 this gives 93 px.
                return Integer.valueOf((int) (context.getResources().getDisplayMetrics().density * 34.0f));
            }
            case 3:
                // Codes 3 to 8 each load a different font resource through
                // ResourcesCompat.getFont.
                return androidx.core.content.res.ResourcesCompat.getFont(this.adapter.context, 2131296256);
            case 4:
                return androidx.core.content.res.ResourcesCompat.getFont(this.adapter.context, 2131296257);
            case 5:
                return androidx.core.content.res.ResourcesCompat.getFont(this.adapter.context, 2131296258);
            case 6:
                return androidx.core.content.res.ResourcesCompat.getFont(this.adapter.context, 2131296263);
            case 7:
                return androidx.core.content.res.ResourcesCompat.getFont(this.adapter.context, 2131296264);
            case 8:
                return androidx.core.content.res.ResourcesCompat.getFont(this.adapter.context, 2131296265);
            case 9: {
                Context context = this.adapter.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // A square of 16 dp: at density 3.0 both sides are 48 px.
                int size = (int) (context.getResources().getDisplayMetrics().density * 16.0f);
                return new Size(size, size);
            }
            case 10:
                // A fixed colour resource wrapped as a ColorStateList with a single colour.
                return ColorStateList.valueOf(ContextCompat.getColor(this.adapter.context, 2131099769));
            case 11: {
                Context context = this.adapter.context;
                TypedValue typedValue = androidx.fragment.app.c0_2.h(context, "context");
                context.getTheme().resolveAttribute(2130969045, typedValue, true);
                // The same theme lookup as code 0, but returned as a ColorStateList instead of an
                // Integer.
                return ColorStateList.valueOf(typedValue.data);
            }
            case 12:
                return this.adapter.context.getString(2131952187);
            case 13:
                return this.adapter.context.getString(2131952157);
            case 14:
                return this.adapter.context.getString(2131952256);
            case 15:
                return this.adapter.context.getString(2131952240);
            // Code 16 and any other unlisted value return this string.
            default:
                return this.adapter.context.getString(2131952244);
        }
    }
}
