package app.options;

/**
 * The options a ComponentFactory is given with the activity class it builds for. No caller passes
 * or reads any option yet, so it holds none.
 */
public final class ComponentOptions {
}
