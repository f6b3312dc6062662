// Stand-in for media3's DefaultMediaSourceFactory, as R8 left it merged into VideoEditorActivity; only the members the merged code names. toFactory() makes the real one.
package I0;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import y3.SourceFactoryLoader;

public class MediaSourceBuilder {
    public final Context context;
    /** A media3 DataSource.Factory, or null for the default one. */
    public Object dataSourceFactory;
    public final SourceFactoryLoader loader = new SourceFactoryLoader();

    public MediaSourceBuilder(Context context) {
        this.context = context;
    }

    public MediaSource.Factory toFactory() {
        return dataSourceFactory == null ? new DefaultMediaSourceFactory(context)
                : new DefaultMediaSourceFactory((DataSource.Factory) dataSourceFactory);
    }
}
