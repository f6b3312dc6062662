// Stand-in for ML Kit's background executor (com.google.mlkit.common.sdkinternal MLTaskExecutor worker), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.common;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One daemon worker thread for ML Kit's logging work.
 */
public final class BackgroundExecutor implements Executor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "mlkit-background");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        worker.execute(command);
    }
}
