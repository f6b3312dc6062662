// Stand-in for the ML Kit image-labeler options type that R8 merged under this renamed name (custom.labeler
// registrar code reached through app.chat.launcher.ChatLauncher); the library build is not available.
// Only used as a type and as a lookup key in the component container.
package app.common;

public class TaskOptions {
}
