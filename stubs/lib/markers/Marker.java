// Stand-in for a library-internal singleton marker value (unidentified), as R8 left it merged into CompositeCallback (the kind 9 target); only the members the merged code names.
package markers;

public final class Marker {
    public static final Marker NONE = new Marker();

    private Marker() {
    }
}
