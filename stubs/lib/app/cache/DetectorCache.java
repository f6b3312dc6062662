// Stand-in for ML Kit's shared per-model resource registry, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.cache;

import app.common.ContextProvider;
import app.model.ModelSource;
import app.record.EventRecord;

import com.facebook.soloader.n_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One entry per model source (keyed by its string form, see ImageLabelerTask). Keeps the latest
 * usage record of each task that uses the model.
 */
public final class DetectorCache {
    public static final n_2 lock = new n_2();
    public static final HashMap cache = new HashMap();

    public final ContextProvider contextProvider;
    public final ModelSource source;
    private final Map<Object, EventRecord> lastUse = new LinkedHashMap<>();

    public DetectorCache(ContextProvider contextProvider, ModelSource source) {
        this.contextProvider = contextProvider;
        this.source = source;
    }

    public synchronized void log(EventRecord record) {
        lastUse.put(record.owner, record);
    }
}
