// Stand-in for ML Kit's LazyInstanceMap (com.google.mlkit.common.sdkinternal), as R8 left it merged into custom.labeler.LabelerTaskFactory; only the members the merged code names.
package app.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates one instance per key on first request and hands out that same instance afterwards.
 */
public abstract class PlayerState {
    private final Map<Object, Object> instances = new HashMap<>();

    /** kind: the merged class's variant number. */
    public PlayerState(int kind) {
    }

    public abstract Object create(Object key);

    public Object get(Object key) {
        synchronized (instances) {
            if (instances.containsKey(key)) {
                return instances.get(key);
            }
            Object created = create(key);
            instances.put(key, created);
            return created;
        }
    }
}
