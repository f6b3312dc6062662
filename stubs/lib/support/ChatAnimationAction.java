// Stand-in for a library-internal animated view wrapper, merged by R8 into AnimatorUpdateHandler (kind 1, via ChatDelegate); only the members the merged branch names.
package support;

import android.view.View;

public class ChatAnimationAction {
    public final View underlying;

    public ChatAnimationAction(View underlying) {
        this.underlying = underlying;
    }
}
