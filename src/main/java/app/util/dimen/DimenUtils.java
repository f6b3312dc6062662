package app.util.dimen;

import android.content.Context;

/** Density conversions. */
public final class DimenUtils {
    private DimenUtils() {
    }

    /** dp to whole pixels for the context's display, rounded up. */
    public static int dpToPx(Context context, float dp) {
        return (int) Math.ceil(context.getResources().getDisplayMetrics().density * dp);
    }
}
