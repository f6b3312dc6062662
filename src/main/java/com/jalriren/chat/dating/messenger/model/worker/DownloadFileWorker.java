/*
 * Downloads a URL from the work input into a file path also given there, as a WorkManager
 * coroutine worker that can show a foreground progress notification. The constructor fixes the
 * destination, creates a temp file and prepares the notification channel. doWork streams the
 * download into the temp file and moves or copies it onto the destination, then optionally deletes
 * the other files in that folder that a filter accepts. On any failure both files are deleted and
 * the work ends for good or is retried, depending on the exception type.
 */
package com.jalriren.chat.dating.messenger.model.worker;

import androidx.core.app.NotificationCompat;

import okio.Okio;

import kotlin.Lazy;

import kotlin.coroutines.Continuation;

import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker.Result;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import actions.ChatRetryAction;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import app.errors.ApiException;
import app.errors.AuthException;
import app.errors.FilterBlockedException;
import app.errors.NetworkException;
import app.errors.InterruptedRequestException;

import app.chat.messaging.DownloadFileFilter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CancellationException;

import app.lambda.MultiLambda;

import app.network.ServiceLocator;

import app.util2.NotificationHelper;

public final class DownloadFileWorker extends CoroutineWorker {
    /**
     * Receives the download first, so the destination is only written once the whole body has
     * arrived; each worker instance creates its own file in the default temp directory.
     */
    public final File tempFile;
    public final File destinationFile;
    /**
     * Resolved on the first createForegroundInfo call, where it becomes the notification title.
     */
    public final Lazy fileName;

    public DownloadFileWorker(Context context, WorkerParameters workerParameters) throws IOException {
        super(context, workerParameters);
        String filePath;
        // A missing "filePath" key gives an empty path rather than null.
        destinationFile = new File((filePath = getInputData().getString("filePath")) == null ? "" : filePath);
        tempFile = File.createTempFile("worker", null);
        fileName = LazyKt.lazy(new ChatRetryAction(context, 2, this));
        NotificationHelper.createAlertChannel(getApplicationContext());
    }

    @Override
    public final Object doWork(Continuation continuation) {
        Result result;
        try {
            String url = getInputData().getString("url");
            // A missing "url" throws here and is handled by the catch block below.
            Intrinsics.checkNotNull(url);
            Object deleteOldFiles = getInputData().getKeyValueMap().get("deleteOldFiles");
            // Only an actual Boolean true turns cleanup on; an absent key or a value of another
            // type counts as false.
            boolean clean = deleteOldFiles instanceof Boolean ? ((Boolean) deleteOldFiles).booleanValue() : false;

            File dir = destinationFile.getParentFile();
            // Creating the parent folders first lets the rename or copy below reach the
            // destination.
            if (dir != null) {
                dir.mkdirs();
            }

            ServiceLocator.download(url, tempFile, (kotlin.jvm.functions.Function1) new MultiLambda(5, this));

            // Fall back to copying when the temp file cannot be moved
            if (!tempFile.renameTo(destinationFile)) {
                try (okio.BufferedSink sink = Okio.buffer(Okio.sink(destinationFile)); okio.Source source = Okio.source(tempFile)) {
                    sink.writeAll(source);
                }
                tempFile.delete();
            }

            if (clean) {
                File parentFile = destinationFile.getParentFile();
                if (parentFile != null) {
                    // Each file the filter accepts is deleted; listFiles returns null if the
                    // folder can't be listed, which skips cleanup.
                    File[] files = parentFile.listFiles(new DownloadFileFilter(this));
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }
            }

            result = Result.success();
        } catch (Exception e) {
            e.printStackTrace();
            // Deleting both files means a failed attempt leaves no partial download behind.
            tempFile.delete();
            destinationFile.delete();
            // Cancellation and the listed app errors end the work for good; any other exception,
            // such as an IOException, asks WorkManager to run it again later.
            result = (e instanceof CancellationException || e instanceof NetworkException || e instanceof ApiException
                    || e instanceof AuthException || e instanceof FilterBlockedException
                    || e instanceof InterruptedRequestException) ? Result.failure() : Result.retry();
        }
        return result;
    }

    @Override
    public final Object getForegroundInfo(Continuation continuation) {
        return createForegroundInfo(0);
    }

    public final ForegroundInfo createForegroundInfo(int progress) {
        Context context = getApplicationContext();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(2131952081));
        builder.setContentTitle((String) fileName.getValue());
        builder.setOngoing(true);
        // Progress is out of 100 and determinate; getForegroundInfo starts it at 0.
        builder.setProgress(100, progress, false);
        builder.setSmallIcon(android.R.drawable.stat_sys_download);
        Notification build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        // Negating the path's hash gives each destination its own notification id, e.g. hash 1234
        // becomes id -1234, so a rerun for the same path updates the same notification; the
        // foreground service type in the third argument only takes effect from API 29, so 0 is
        // passed below it.
        return Build.VERSION.SDK_INT >= 29 ? new ForegroundInfo(-destinationFile.hashCode(), build, 1) : new ForegroundInfo(-destinationFile.hashCode(), build, 0);
    }
}
