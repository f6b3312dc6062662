// Stand-in for the media3 ResolvingDataSource.Resolver singleton R8 left under this name in VideoActivity; only the members the merged code names. Leaves each DataSpec as it is.
package video;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.ResolvingDataSource;

public class DefaultLoaderFactory implements ResolvingDataSource.Resolver {
    public static final DefaultLoaderFactory INSTANCE = new DefaultLoaderFactory();

    @Override
    public DataSpec resolveDataSpec(DataSpec dataSpec) {
        return dataSpec;
    }
}
