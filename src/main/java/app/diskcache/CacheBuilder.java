/*
 * Collects disk cache settings and builds a CacheHandle whose size limit is a fraction of the
 * directory's volume, clamped to the range from minSize to maxSize.
 */
package app.diskcache;

import L9.u_2;
import L9.y_2;

import android.os.StatFs;

import common.NumberUtils;

public final class CacheBuilder {

    public y_2 directory;

    public u_2 fileSystem;

    public double maxSizeFraction;

    public long minSize;

    public long maxSize;

    public r9.c_2 coroutineContext;

    public final CacheHandle build() {
        y_2 directory = this.directory;
        if (directory == null) {
            // A directory must be set before build; no other setting is checked.
            throw new IllegalStateException("directory == null".toString());
        }
        long size = this.maxSize;
        double fraction = this.maxSizeFraction;
        // A fraction of 0 or less leaves the size at maxSize and never queries the volume.
        if (fraction > 0.0d) {
            try {
                StatFs statFs = new StatFs(directory.d().getAbsolutePath());
                // Example: a fraction of 0.02 on a volume of 10,000,000 blocks of 4096 bytes gives
                // 819,200,000 bytes, which is then clamped to the configured range.
                size = NumberUtils.clamp((long) (fraction * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minSize, this.maxSize);
            } catch (Exception e) {
                // If the volume cannot be queried, the limit falls back to minSize.
                size = this.minSize;
            }
        }
        return new CacheHandle(size, this.fileSystem, directory, this.coroutineContext);
    }
}
