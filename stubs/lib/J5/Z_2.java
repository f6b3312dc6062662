// Stand-in for com.google.common.collect.ImmutableList (RegularImmutableList), as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package J5;

import java.util.AbstractList;
import java.util.List;

public class Z_2 extends AbstractList {
    private final List items;

    public Z_2(List items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
