// Stand-in for DataStore's internal SingleProcessDataStore, merged by R8 into MultiLambda (kind 1: the store's completion handler); only the members the merged branch names.
package Y;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class F_2 {
    /** Paths of the files that have an active store; guarded by k. */
    public static final Set<String> j = new HashSet<>();
    public static final Object k = new Object();

    /** Current state of the store as seen downstream. */
    public final StateHolder g = new StateHolder();
    private final File file;

    public F_2(File file) {
        this.file = file;
    }

    /** The store's file. */
    public File d() {
        return file;
    }

    /** Holder of the latest State. */
    public static final class StateHolder {
        private volatile G_2 value = H_2.INSTANCE;

        public void h(G_2 state) {
            value = state;
        }

        public G_2 getValue() {
            return value;
        }
    }
}
