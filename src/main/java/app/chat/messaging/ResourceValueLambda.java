/*
 * Produces one context-dependent value on demand, chosen by the index fixed at construction.
 * Indexes 0 to 3 return a localized string. Indexes 4 and 5 return the data of a theme attribute
 * as an Integer. Any other index, negative ones included, returns a further fixed string.
 */
package app.chat.messaging;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.util.TypedValue;

public final class ResourceValueLambda extends Lambda implements Function0 {
    public final int index;
    public final Context context;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.context.getString(2131951724);
            case 1:
                return this.context.getString(2131952081);
            case 2:
                return this.context.getString(2131952176);
            case 3:
                return this.context.getString(2131951679);
            case 4:
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                TypedValue typedValue = new TypedValue();
                // Passing true resolves references, so the data holds the final value rather than
                // the id of another attribute.
                context.getTheme().resolveAttribute(2130969033, typedValue, true);
                return Integer.valueOf(typedValue.data);
            case 5:
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                TypedValue typedValue2 = new TypedValue();
                context2.getTheme().resolveAttribute(2130969041, typedValue2, true);
                return Integer.valueOf(typedValue2.data);
            default:
                return this.context.getString(2131952229);
        }
    }

    /**
     * The zero passed to super declares that the function takes no arguments.
     */
    public ResourceValueLambda(Context context2, int i) {
        super(0);
        this.index = i;
        this.context = context2;
    }
}
