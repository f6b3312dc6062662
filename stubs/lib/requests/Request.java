// Stand-in for an ML Kit internal type that R8 merged into app.chat.launcher.ChatLauncher under this renamed name;
// the library build is not available. Only passed to ChatLauncher.resolveNothing, which ignores it.
package requests;

public final class Request {
}
