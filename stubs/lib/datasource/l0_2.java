// Stand-in for the media3 data source factory R8 merged into androidx.lifecycle.l0_2 (kind 27: ResolvingDataSource.Factory, upstream factory w, resolver b), as the video screens use it; only the members the merged code names.
package datasource;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.ResolvingDataSource;

import v0.SourceFactory;

public final class l0_2 implements DataSourceFactory, SourceFactory {
    public final int kind;
    /** The resolver (ResolvingDataSource.Resolver). */
    public Object b;
    /** The upstream DataSource.Factory. */
    public Object w;

    public l0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        return new ResolvingDataSource.Factory((DataSource.Factory) w, (ResolvingDataSource.Resolver) b).createDataSource();
    }
}
