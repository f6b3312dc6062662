// Stand-in for com.google.common.collect.Iterables, as R8 left it merged into app.dispatch.TimedEventTask; only the members the merged code names.
package J5;

import java.util.Iterator;

public class r_2 {
    /** getLast(iterable) */
    public static Object k(Iterable iterable) {
        Iterator it = iterable.iterator();
        Object last = it.next();
        while (it.hasNext()) {
            last = it.next();
        }
        return last;
    }
}
