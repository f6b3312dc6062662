// Stand-in for media3's DefaultMediaSourceFactory, as R8 left it merged into VideoActivity; only the members the merged code names. toFactory() makes the real one.
package media;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import loader.FactoryLoader;

public class PlaybackBuilder {
    public final Context context;
    /** A media3 DataSource.Factory, or null for the default one. */
    public Object dataSourceFactory;
    public final FactoryLoader loader = new FactoryLoader();

    public PlaybackBuilder(Context context) {
        this.context = context;
    }

    public MediaSource.Factory toFactory() {
        return dataSourceFactory == null ? new DefaultMediaSourceFactory(context)
                : new DefaultMediaSourceFactory((DataSource.Factory) dataSourceFactory);
    }
}
