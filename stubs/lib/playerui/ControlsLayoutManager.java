// Stand-in for media3's internal PlayerControlViewLayoutManager, merged by R8 into ViewClickRouter (default kind: overflow show/hide buttons); only the members the merged branch names.
package playerui;

import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Looper;

public class ControlsLayoutManager {
    public final AnimatorSet showAnimator = new AnimatorSet();
    public final AnimatorSet hideAnimator = new AnimatorSet();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideAction;
    public long hideTimeoutMs = 5000;

    public ControlsLayoutManager(Runnable hideAction) {
        this.hideAction = hideAction;
    }

    /** Restarts the auto-hide countdown of the controls. */
    public void restartHideTimer() {
        handler.removeCallbacks(hideAction);
        if (hideTimeoutMs > 0) handler.postDelayed(hideAction, hideTimeoutMs);
    }
}
