// Stand-in for com.google.android.datatransport.runtime.TransportRuntime, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package e4;

public class r_2 {
    /** The uploader events are logged through. */
    public static class Uploader {
        /** logAndUpdateState(transportContext, attemptNumber): nothing is uploaded from this host. */
        public void a(j_2 transportContext, int attemptNumber) {
        }
    }

    private static final r_2 INSTANCE = new r_2();
    /** uploader */
    public final Uploader d = new Uploader();

    /** getInstance() */
    public static r_2 a() {
        return INSTANCE;
    }
}
