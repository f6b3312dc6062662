// Stand-in for a library-internal cancellable call, cancelled from a completion handler that R8 merged into MultiLambda (kind 20); only the members the merged branch names.
package s9;

public class i_2 {
    public volatile boolean canceled;

    /** Cancels the call. */
    public void b() {
        canceled = true;
    }
}
