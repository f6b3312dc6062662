// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class n_2 implements h_2 {
    /** lock */
    public final Object d = new Object();
    /** executor */
    public Executor f;

    /** load(loaderCallback): no font provider on this host, so the callback is told it failed. */
    @Override
    public void a(j_2 loaderCallback) {
        loaderCallback.callback.a(new RuntimeException("EmojiCompat font provider not available on this device."));
    }
}
