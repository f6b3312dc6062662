/*
 * Accepts every file except one at the same path as the worker's destination file, so that a
 * directory listing passed through it skips that file.
 */
package app.chat.messaging;

import kotlin.jvm.internal.Intrinsics;

import com.jalriren.chat.dating.messenger.model.worker.DownloadFileWorker;

import java.io.File;
import java.io.FileFilter;

public final class DownloadFileFilter implements FileFilter {
    public final DownloadFileWorker worker;

    public DownloadFileFilter(DownloadFileWorker worker2) {
        this.worker = worker2;
    }

    @Override
    public final boolean accept(File file) {
        DownloadFileWorker worker2 = this.worker;
        Intrinsics.checkNotNullParameter(worker2, "this$0");
        // Compares the raw path strings rather than canonical paths, so two different spellings of
        // the same file are treated as different files.
        return !Intrinsics.areEqual(file.getPath(), worker2.destinationFile.getPath());
    }
}
