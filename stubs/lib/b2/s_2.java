// Stand-in for androidx.work.impl.WorkerWrapper, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package b2;

public class s_2 {
    /** The future a worker's result is set on (AbstractFuture: a holds its value). */
    public static class ResultFuture {
        /** value */
        public volatile Object a;
    }

    /** workSpec */
    public Object c;
    /** workerResultFuture */
    public ResultFuture I = new ResultFuture();
}
