// Stand-in for the upstream media3 data source factory the video editor streams with (merged by R8 under this name, kind 6); same work as cache.CacheConfig.
package i1;

import cache.CacheConfig;

public class ListUtils extends CacheConfig {
    public ListUtils(int kind) {
        super(kind);
    }
}
