// Stand-in for ML Kit's background report runnable, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.util2;

import app.retry.RetryPolicy;

public final class ReportTask implements Runnable {
    public final TaskDispatcher dispatcher;
    public final ConstLazyFactory report;
    public final long elapsedMs;
    public final RetryPolicy retryPolicy;

    public ReportTask(TaskDispatcher dispatcher, ConstLazyFactory report, long elapsedMs, RetryPolicy retryPolicy) {
        this.dispatcher = dispatcher;
        this.report = report;
        this.elapsedMs = elapsedMs;
        this.retryPolicy = retryPolicy;
    }

    @Override
    public void run() {
        dispatcher.report((DetectionReport) report.get(), elapsedMs);
    }
}
