// Stand-in for com.google.common.collect.ImmutableList, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package J5;

import java.util.ArrayList;
import java.util.Collection;

public class I_2 extends Z_2 {
    public I_2(java.util.List items) {
        super(items);
    }

    /** copyOf(collection) */
    public static I_2 u(Collection items) {
        return new I_2(new ArrayList(items));
    }
}
