// Stand-in for the loader callback of androidx.emoji2.text.EmojiCompatInitializer.BackgroundDefaultLoader, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class j_2 {
    public final P4.y4_2 callback;
    public final ThreadPoolExecutor executor;

    public j_2(P4.y4_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
