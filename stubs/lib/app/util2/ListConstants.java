// Stand-in for the empty immutable list constant R8 left merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.util2;

import java.util.Collections;
import java.util.List;

public final class ListConstants {
    public static final List EMPTY = Collections.emptyList();

    private ListConstants() {
    }
}
