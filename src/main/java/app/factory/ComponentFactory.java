/*
 * Factory contract that takes an activity class and ComponentOptions and returns a
 * ComponentFactory.
 */
package app.factory;

import app.options.ComponentOptions;

public interface ComponentFactory {
    ComponentFactory create(Class<?> activityClass, ComponentOptions options);
}
