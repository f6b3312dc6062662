/*
 * Concrete PagedBaseViewModel that declares no members of its own.
 */
package app.chat.tasks2;

public final class PrimaryPagedViewModel extends PagedBaseViewModel {
}
