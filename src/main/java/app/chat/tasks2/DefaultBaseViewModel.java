/*
 * Concrete BaseViewModel that adds no state or behaviour of its own.
 */
package app.chat.tasks2;

public final class DefaultBaseViewModel extends BaseViewModel {
}
