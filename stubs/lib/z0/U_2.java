// Stand-in for androidx.media3.exoplayer.PlayerMessage, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package z0;

public class U_2 {
    /** The target a message is delivered to. */
    public interface Target {
        /** handleMessage(type, payload) */
        void b(int type, Object payload) throws k_2;
    }

    public Target a;
    /** type */
    public int d;
    /** payload */
    public Object e;
    private boolean processed;

    /** markAsProcessed(isDelivered) */
    public synchronized void b(boolean delivered) {
        processed = true;
        notifyAll();
    }
}
