// Stand-in for androidx.work.impl.Processor, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package b2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class f_2 {
    /** TAG */
    public static final String l = "WM-Processor";
    /** lock */
    public final Object k = new Object();
    /** outerListeners */
    public final ArrayList j = new ArrayList();
    private final Map<String, s_2> wrappers = new HashMap<>();

    /** getWorkerWrapperUnsafe(workSpecId) */
    public s_2 d(String workSpecId) {
        return wrappers.get(workSpecId);
    }

    /** cleanUpWorkerUnsafe(workSpecId) */
    public s_2 b(String workSpecId) {
        return wrappers.remove(workSpecId);
    }
}
