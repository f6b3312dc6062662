// Stand-in for media3's DataSource.Factory, as R8 left it named in VideoEditorActivity; only the members the merged code names.
package v0;

import androidx.media3.datasource.DataSource;

public interface SourceFactory extends DataSource.Factory {
}
