// Stand-in for a library-internal bottom-margin animation target, merged by R8 into AnimatorUpdateHandler (kind 2); only the members the merged branch names.
package margin;

import android.view.View;
import android.view.ViewGroup;

public class MarginHolder {
    public final View marginView;
    public final ViewGroup.MarginLayoutParams marginParams;

    public MarginHolder(View marginView, ViewGroup.MarginLayoutParams marginParams) {
        this.marginView = marginView;
        this.marginParams = marginParams;
    }
}
