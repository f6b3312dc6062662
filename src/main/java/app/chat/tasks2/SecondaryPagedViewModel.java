/*
 * Second concrete PagedBaseViewModel, which also declares no members of its own.
 */
package app.chat.tasks2;

public final class SecondaryPagedViewModel extends PagedBaseViewModel {
}
