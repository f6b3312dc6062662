// Stand-in for media3's DefaultMediaSourceFactory.DelegateFactoryLoader, as R8 left it merged into VideoActivity; only the members the merged code names.
package loader;

import java.util.HashMap;

public class FactoryLoader {
    /** The data source factory the per-type media source factories are built with. */
    public Object dataSourceFactory;
    public final HashMap suppliers = new HashMap();
    public final HashMap factories = new HashMap();
}
