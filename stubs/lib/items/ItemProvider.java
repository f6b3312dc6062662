// Stand-in for a library interface that R8 merged into app.chat.launcher.ChatLauncher under this renamed name
// (a play-services-measurement flag supplier); the internal library types are not available.
package items;

public interface ItemProvider {
    Object getFlagValue();
}
