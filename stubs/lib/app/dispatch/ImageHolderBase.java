// Stand-in for ML Kit's usage-telemetry completion listener, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.dispatch;

import app.usage.UsageTracker;
import app.work.ContactUpdate2;

import java.util.concurrent.atomic.AtomicLong;

/**
 * When the send completes, stores its time as the tracker's last log time.
 */
public final class ImageHolderBase implements ContactUpdate2.Listener {
    public final UsageTracker tracker;
    public final long time;

    /** kind: the merged class's variant number. */
    public ImageHolderBase(UsageTracker tracker, long time, int kind) {
        this.tracker = tracker;
        this.time = time;
    }

    @Override
    public void onComplete(ContactUpdate2 task) {
        ((AtomicLong) tracker.lastLogTime).set(time);
    }
}
