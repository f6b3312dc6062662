// Stand-in for androidx.core's ViewCompat view-property-animator map (a static WeakHashMap), as R8 left it merged into VideoEditorActivity; only the members the merged code names.
package P;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static WeakHashMap viewMap = null;

    private ViewCompatHelper() {
    }
}
