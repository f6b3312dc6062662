/*
 * Concrete ScopedViewModel that adds nothing to the inherited dispatcher and mutex.
 */
package app.chat.tasks2;

public final class PlainScopedViewModel extends ScopedViewModel {

}
