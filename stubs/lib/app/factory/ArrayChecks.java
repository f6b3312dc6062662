// Stand-in for the immutable-list element check R8 left merged into custom.labeler.ModelLoadEvent; only the members the merged code names.
package app.factory;

public final class ArrayChecks {
    private ArrayChecks() {
    }

    /** Throws NullPointerException when one of the first count items is null. */
    public static Object[] checkArgs(int count, Object[] items) {
        for (int i = 0; i < count; i++) {
            if (items[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return items;
    }
}
