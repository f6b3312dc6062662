package androidx.fragment.app;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * App helper the shrinker placed in this package: shared call sequences of the list adapters
 * (a checked context plus a fresh TypedValue for a theme lookup, and a checked row inflation).
 */
public final class c0_2 {
    private c0_2() {
    }

    /** Checks context (named paramName in the message) and returns an empty TypedValue to resolve into. */
    public static TypedValue h(Context context, String paramName) {
        Intrinsics.checkNotNullParameter(context, paramName);
        return new TypedValue();
    }

    /** Inflates layout from context into parent and checks the result (expression in the message). */
    public static View i(Context context, int layout, ViewGroup parent, boolean attachToParent, String expression) {
        View view = LayoutInflater.from(context).inflate(layout, parent, attachToParent);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    /**
     * The fragment library's view-state step R8 merged here (SpecialEffectsController's
     * Operation.State.applyState): 1 removes the view from its parent, 2/3/4 make it visible, gone
     * or invisible.
     */
    public static void b(View view, int state) {
        switch (state) {
            case 1:
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
