package app.chat.tasks2;

/**
 * Base of the two states posted on ContactProfileViewModel.avatarSource: PrimaryPagedViewModel and
 * SecondaryPagedViewModel. The profile screen tells them apart by type.
 */
public abstract class PagedBaseViewModel {
}
