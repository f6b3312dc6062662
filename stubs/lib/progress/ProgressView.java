// Stand-in for a library-internal animated progress drawable state, merged by R8 into AnimatorUpdateHandler (default kind); only the members the merged branch names.
package progress;

import android.view.View;

public class ProgressView {
    public float progress;
    /** Which parts to redraw on invalidate. */
    public int dirtyFlags;
    private final View host;

    public ProgressView(View host) {
        this.host = host;
    }

    public void invalidate(int flags) {
        if (host != null) host.invalidate();
    }
}
