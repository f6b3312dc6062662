package com.jalriren.chat.dating.messenger.model.worker;

import D.x_2;

import L9.L_2;

import M8.i_2;

import Q8.d;

import a2.g;
import a2.h_2;
import a2.m_2;
import a2.n_2;
import a2.o_2;
import a2.p_2;

import action.ChatRetryAction;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import errors.ApiException;
import errors.AuthException;
import errors.FilterBlockedException;
import errors.NetworkException;
import errors.TransientException;

import app.chat.messaging.DownloadFileFilter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CancellationException;

import app.lambda.MultiLambda;

import app.network.ServiceLocator;

import app.util2.NotificationHelper;

/**
 * Downloads the "url" input into a private temp file, then moves it to the "filePath" input, so
 * the destination never holds a partly downloaded file.
 */
public final class DownloadFileWorker extends CoroutineWorker {
    public final File tempFile;
    public final File destinationFile;
    public final i_2 fileName;

    public DownloadFileWorker(Context context, WorkerParameters workerParameters) throws IOException {
        super(context, workerParameters);
        String filePath;
        destinationFile = new File((filePath = b.b.b("filePath")) == null ? "" : filePath);
        // Each worker instance gets its own temp file when constructed, so concurrent downloads
        // never share one.
        tempFile = File.createTempFile("worker", null);
        fileName = new i_2(new ChatRetryAction(context, 2, this));
        NotificationHelper.createAlertChannel(this.a);
    }

    @Override
    public final Object f(d continuation) {
        WorkerParameters parameters = this.b;
        p_2 result;
        try {
            String url = parameters.b.b("url");
            a9.i_2.c(url);
            Object deleteOldFiles = parameters.b.a.get("deleteOldFiles");
            boolean clean = deleteOldFiles instanceof Boolean ? ((Boolean) deleteOldFiles).booleanValue() : false;

            // The parent directories must exist before the download, or the rename and the copy
            // fallback below both fail.
            File dir = destinationFile.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }

            ServiceLocator.download(url, tempFile, new MultiLambda(5, this));

            // Fall back to copying when the temp file cannot be moved
            if (!tempFile.renameTo(destinationFile)) {
                L_2.c(L_2.i(destinationFile)).u(L_2.j(tempFile));
                tempFile.delete();
            }

            // Old files are removed only after the new file is in place; DownloadFileFilter
            // decides which entries in the folder count as old.
            if (clean) {
                File parentFile = destinationFile.getParentFile();
                if (parentFile != null) {
                    File[] files = parentFile.listFiles(new DownloadFileFilter(this));
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }
            }

            result = new o_2(g.c);
        } catch (Exception e) {
            e.printStackTrace();
            tempFile.delete();
            destinationFile.delete();
            result = (e instanceof CancellationException || e instanceof NetworkException || e instanceof ApiException
                    || e instanceof AuthException || e instanceof FilterBlockedException
                    || e instanceof TransientException) ? new m_2() : new n_2();
        }
        return result;
    }

    @Override
    public final Object g() {
        // The initial notification starts at progress 0.
        return createForegroundInfo(0);
    }

    /**
     * Progress runs from 0 to 100, the maximum set on the builder.
     */
    public final h_2 createForegroundInfo(int progress) {
        Context context = this.a;
        x_2 builder = new x_2(context, context.getString(2131952081));
        builder.e = x_2.b((String) fileName.getValue());
        builder.c(2, true);
        builder.m = 100;
        builder.n = progress;
        builder.o = false;
        builder.w.icon = android.R.drawable.stat_sys_download;
        Notification build = builder.a();
        a9.i_2.e(build, "build(...)");
        // The id is the negated hash of the destination path, so one destination always reuses one
        // notification. The third argument differs from API 29 on.
        return Build.VERSION.SDK_INT >= 29 ? new h_2(-destinationFile.hashCode(), build, 1) : new h_2(-destinationFile.hashCode(), build, 0);
    }
}
