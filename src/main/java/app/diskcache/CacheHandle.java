/*
 * Wraps a DiskCache built from the given size limit, file system, directory and dispatcher, and
 * keeps the file system at hand.
 */
package app.diskcache;

import L9.n_2;
import L9.y_2;

import k9.u_2;

public final class CacheHandle {
    public final n_2 fileSystem;

    public final DiskCache cache;

    public CacheHandle(long maxSize, n_2 fileSystem, y_2 directory, u_2 dispatcher) {
        this.fileSystem = fileSystem;
        this.cache = new DiskCache(maxSize, fileSystem, directory, dispatcher);
    }
}
