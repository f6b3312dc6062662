// Stand-in for androidx.emoji2.text.DefaultEmojiCompatConfig, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package P4;

public final class x4_2 {
    /** create(context): no downloadable-font provider on this host. */
    public static H1.Q_2 a(android.content.Context context) {
        return null;
    }
}
