// Stand-in for an ML Kit internal type that R8 merged into app.chat.launcher.ChatLauncher under this renamed name;
// the library build is not available. Only its class is used, as a lookup key in the component container.
package services;

public interface ComponentDependency {
}
