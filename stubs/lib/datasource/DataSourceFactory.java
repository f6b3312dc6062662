// Stand-in for media3's DataSource.Factory, as R8 left it named in VideoActivity; only the members the merged code names.
package datasource;

import androidx.media3.datasource.DataSource;

public interface DataSourceFactory extends DataSource.Factory {
}
