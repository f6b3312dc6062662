// Stand-in for the upstream media3 data source factory the video viewer streams with (merged by R8 under this name, kind 5); only the members the merged code names: HTTP(S) through media3's DefaultHttpDataSource.
package cache;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

public class CacheConfig implements DataSource.Factory {
    public final int kind;

    public CacheConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultHttpDataSource.Factory().createDataSource();
    }
}
