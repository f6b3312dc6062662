// Stand-in for an ML Kit internal type that R8 merged into app.chat.launcher.ChatLauncher under this renamed name;
// the library build is not available. An empty, growable list created with an initial capacity.
package lists;

import java.util.ArrayList;

public final class ListUtils extends ArrayList<Object> {
    public ListUtils(int initialCapacity) {
        super(initialCapacity);
    }
}
