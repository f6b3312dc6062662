// Stand-in for a library-internal drawable fade state, merged by R8 into AnimatorUpdateHandler (kind 4); only the members the merged branch names.
package fade;

import android.graphics.drawable.Drawable;

public class FadeState {
    public final Drawable drawable;
    /** Current fade fraction, 0..1. */
    public float x;

    public FadeState(Drawable drawable) {
        this.drawable = drawable;
    }
}
