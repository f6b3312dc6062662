/*
 * Represents one key in DiskCache. It names two value files per key, a clean key.N and a dirty
 * key.N.tmp. It also tracks their lengths, whether a committed value exists, the open editor,
 * whether the entry was removed, and how many snapshots are open. snapshot returns a CacheSnapshot
 * only when the entry is readable, not being edited, not removed, and all its clean files still
 * exist. Each snapshot is counted in lockCount so that final removal waits until every snapshot is
 * closed.
 */
package app.diskcache;

import E0.C_2;

import L9.y_2;

import java.io.IOException;
import java.util.ArrayList;

public final class CacheEntry {
    public final String key;

    public final long[] lengths;

    public final ArrayList cleanFiles;

    public final ArrayList dirtyFiles;

    public boolean readable;

    public C_2 currentEditor;

    public boolean removed;

    public int lockCount;

    public final DiskCache cache;

    public CacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // Calling getClass forces a null check on cache; the number of values per entry is fixed
        // at 2.
        cache.getClass();
        this.lengths = new long[2];
        cache.getClass();
        this.cleanFiles = new ArrayList(2);
        cache.getClass();
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        cache.getClass();
        // The builder is cut back to key followed by a dot after each index, so key abc yields
        // abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        for (int index = 0; index < 2; index++) {
            sb.append(index);
            this.cleanFiles.add(this.cache.directory.c(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.c(sb.toString()));
            sb.setLength(length);
        }
    }

    public final CacheSnapshot snapshot() {
        if (!this.readable) {
            return null;
        }
        if (this.currentEditor == null && !this.removed) {
            ArrayList files = this.cleanFiles;
            int size = files.size();
            int index = 0;
            while (true) {
                DiskCache cache = this.cache;
                if (index >= size) {
                    // Each returned snapshot raises lockCount, and CacheSnapshot.close lowers it
                    // again.
                    this.lockCount++;
                    return new CacheSnapshot(cache, this);
                } else if (!cache.fileSystem.f((y_2) files.get(index))) {
                    try {
                        // lets the IOException catch compile; removeEntry doesn't declare it
                        if (false) {
                            throw (IOException) null;
                        }
                        cache.removeEntry(this);
                    } catch (IOException e) {
                    }
                    return null;
                } else {
                    index++;
                }
            }
        } else {
            return null;
        }
    }
}
