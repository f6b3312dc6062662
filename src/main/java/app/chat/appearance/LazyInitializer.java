package app.chat.appearance;

/**
 * Implemented by the chat screen (ChatActivity): when FontSettingsFragment is opened over it, a
 * new message font is applied to its message input at once.
 */
public interface LazyInitializer {
}
