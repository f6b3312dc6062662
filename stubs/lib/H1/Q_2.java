// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package H1;

public class Q_2 {
    /** metadataLoader */
    public Object b;
}
