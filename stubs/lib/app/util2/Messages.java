// Stand-in for the immutable-list helpers R8 left merged into custom.labeler.ImageLabelerTask / ModelLoadEvent; only the members the merged code names.
package app.util2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Messages {
    /** The empty list. */
    public static final MessageTemplate template = new MessageTemplate();

    private Messages() {
    }

    /** An immutable list of the first count items (already checked non-null by the caller). */
    public static List format(int count, Object[] items) {
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(items, count)));
    }
}
