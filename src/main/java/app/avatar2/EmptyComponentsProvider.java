/*
 * Singleton provider whose getMap always returns the Kotlin standard library's empty map.
 */
package app.avatar2;

import java.util.Map;

public final class EmptyComponentsProvider implements ComponentsProvider {
    public static final EmptyComponentsProvider INSTANCE = new EmptyComponentsProvider();

    @Override
    public final Map getMap() {
        return kotlin.collections.MapsKt.emptyMap();
    }
}
