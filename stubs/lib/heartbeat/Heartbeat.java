// Stand-in for an ML Kit internal type that R8 merged into app.chat.launcher.ChatLauncher under this renamed name;
// the library build is not available. A counter with an on/off switch, read by ChatLauncher.getItemCount/isItemEnabled.
package heartbeat;

public final class Heartbeat {
    public int count;
    public boolean enabled;
}
