// Stand-in for the upstream media3 data source factory the video viewer streams with (merged by R8 under this name, kind 5); only the members the merged code names: HTTP(S) through the app's OkHttp client (media3's OkHttp data source), as the voice player streams, so media hosts reach the server as images do.
package cache;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import app.network.ServiceLocator;

public class CacheConfig implements DataSource.Factory {
    public final int kind;

    public CacheConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource.Factory(ServiceLocator.client.getValue()).createDataSource();
    }
}
