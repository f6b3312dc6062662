// Stand-in for the immutable-list type R8 left merged into custom.labeler.ImageLabelerTask (Messages.template); only the members the merged code names.
package app.util2;

import java.util.AbstractList;

/** An immutable empty list. */
public final class MessageTemplate extends AbstractList<Object> {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
