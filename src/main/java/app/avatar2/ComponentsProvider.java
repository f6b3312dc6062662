/*
 * Supplies a map of components to whoever reads it.
 */
package app.avatar2;

import java.util.Map;

public interface ComponentsProvider {

    Map getMap();
}
