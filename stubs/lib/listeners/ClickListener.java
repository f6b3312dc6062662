// Stand-in for a library interface that R8 merged into app.chat.launcher.ChatLauncher under this renamed name
// (a supplier of a fresh list); the library is not served by the registry.
package listeners;

public interface ClickListener {
    Object newList();
}
