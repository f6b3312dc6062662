// Stand-in for com.google.firebase.components.LazySet, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package T5;

import java.util.Set;

public class p_2 {
    /** providers */
    public Set a = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** actualSet */
    public volatile Set b;
}
