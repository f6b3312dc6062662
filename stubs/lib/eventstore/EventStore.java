// Stand-in for datatransport's SQLiteEventStore, as R8 left it merged into CompositeCallback; only the members the merged code names.
package eventstore;

import logging.DropReason;

public class EventStore {
    /** Counts dropped events per reason and log source (the real store keeps them in its database). */
    private final java.util.Map<String, Long> dropped = new java.util.HashMap<>();

    public synchronized void recordDrop(long count, DropReason reason, String logSource) {
        String key = reason + "/" + logSource;
        Long previous = dropped.get(key);
        dropped.put(key, (previous == null ? 0L : previous) + count);
    }
}
