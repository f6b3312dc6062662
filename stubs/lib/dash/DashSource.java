// Stand-in for media3 DashMediaSource, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package dash;

/** A DASH source waiting for its clock offset; no DASH playback is linked here. */
public class DashSource {
    public long elapsedRealtimeOffsetMs;
    public boolean manifestProcessed;

    public void processManifest(boolean scheduleRefresh) {
        manifestProcessed = true;
    }
}
