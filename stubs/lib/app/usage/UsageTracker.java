// Stand-in for ML Kit's usage telemetry logger (com.google.mlkit.common.sdkinternal zzoq-style), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.usage;

import android.content.Context;

import app.clearcut.ClearcutClient;

import java.util.concurrent.atomic.AtomicLong;

public final class UsageTracker {
    /** Elapsed-realtime of the last usage record sent; -1 until one was sent. */
    public final Object lastLogTime = new AtomicLong(-1L);
    public final Object client;

    /** kind: the merged class's variant number. */
    public UsageTracker(Context context, int kind) {
        this.client = new ClearcutClient(context);
    }
}
