// Stand-in for the Firebase Analytics measurement client, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package analytics;

/** The measurement client: owns the clock its sessions time events with. */
public class AnalyticsClient {
    /** Wall clock of the client (the merged code only checks it is set). */
    public final Object clock;

    public AnalyticsClient(Object clock) {
        this.clock = clock;
    }
}
