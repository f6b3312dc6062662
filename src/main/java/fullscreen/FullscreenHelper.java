package fullscreen;

import android.app.Activity;
import android.view.View;

/**
 * Full-screen media viewers: the content is laid out behind the system bars, and the bars can be
 * hidden (immersive, swipe to show for a moment) or shown again. The kind says which viewer set
 * it up (29: the photo, video and avatar viewers).
 */
public final class FullscreenHelper {
    /** Content behind the status and navigation bars, bars visible. */
    private static final int VISIBLE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    /** Same layout with both bars hidden, immersive sticky (3846). */
    private static final int HIDDEN_FLAGS = VISIBLE_FLAGS | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public final int kind;
    public final Activity activity;
    private boolean barsHidden;

    public FullscreenHelper(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /** Lays the content out behind the system bars, which stay visible. */
    public void enable() {
        activity.getWindow().getDecorView().setSystemUiVisibility(VISIBLE_FLAGS);
        barsHidden = false;
    }

    /** Same as {@link #enable()} (name used by the video editor). */
    public void setup() {
        enable();
    }

    /** Same as {@link #enable()} (name used by the avatar viewer). */
    public void attach() {
        enable();
    }

    public void showSystemBars() {
        activity.getWindow().getDecorView().setSystemUiVisibility(VISIBLE_FLAGS);
        barsHidden = false;
    }

    public void hideSystemBars() {
        activity.getWindow().getDecorView().setSystemUiVisibility(HIDDEN_FLAGS);
        barsHidden = true;
    }

    /** Hides visible bars, shows hidden ones (a tap on the media). */
    public void toggleSystemBars() {
        if (barsHidden) {
            showSystemBars();
        } else {
            hideSystemBars();
        }
    }
}
