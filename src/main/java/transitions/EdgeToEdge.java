package transitions;

import android.app.Activity;

/** API 34+ close transition of the full-screen viewers: no enter animation, the viewer fades out. */
public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void overrideCloseTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 2130771998);
    }
}
