// Stand-in for media3's DefaultMediaSourceFactory.DelegateFactoryLoader, as R8 left it merged into VideoEditorActivity; only the members the merged code names.
package y3;

import java.util.HashMap;

public class SourceFactoryLoader {
    /** The data source factory the per-type media source factories are built with. */
    public Object factory;
    public final HashMap suppliers = new HashMap();
    public final HashMap factories = new HashMap();
}
