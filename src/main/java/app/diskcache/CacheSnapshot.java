/*
 * Read handle on a CacheEntry that releases its hold on the entry when closed.
 */
package app.diskcache;

import java.io.Closeable;

public final class CacheSnapshot implements Closeable {
    public final DiskCache cache;

    public final CacheEntry entry;

    public boolean closed;

    public CacheSnapshot(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // Only the first close lowers lockCount; later calls do nothing.
        if (!this.closed) {
            this.closed = true;
            DiskCache cache = this.cache;
            // The count changes under the cache's monitor; when the last snapshot of a removed
            // entry closes, removeEntry completes the deletion.
            synchronized (cache) {
                CacheEntry entry = this.entry;
                int remaining = entry.lockCount - 1;
                entry.lockCount = remaining;
                if (remaining == 0 && entry.removed) {
                    cache.removeEntry(entry);
                }
            }
        }
    }
}
