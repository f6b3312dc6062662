// Stand-in for an ML Kit internal type that R8 merged into app.chat.launcher.ChatLauncher under this renamed name;
// the library build is not available. prepare() readies the shared state once before a component list is built.
package messages;

public final class MessageCreate {
    private static volatile boolean prepared;

    private MessageCreate() {
    }

    public static void prepare() {
        prepared = true;
    }

    public static boolean isPrepared() {
        return prepared;
    }
}
