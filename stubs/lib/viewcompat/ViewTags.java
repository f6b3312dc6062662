// Stand-in for androidx.core's ViewCompat view-property-animator map (a static WeakHashMap), as R8 left it merged into VideoActivity; only the members the merged code names.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewTags {
    public static WeakHashMap viewMap = null;

    private ViewTags() {
    }
}
