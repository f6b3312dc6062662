/*
 * Streams a file as an OkHttp request body and reports upload progress in whole percent as bytes
 * are written to the sink. contentLength and writeTo both take the size from file.length().
 * lastPercent keeps the last reported value between chunks.
 */
package app.network;

import app.ui.ProgressCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileRequestBody extends RequestBody {
    public final MediaType contentType;
    public final File file;
    public int lastPercent;
    public final ProgressCallback listener;

    /** listener gets the upload progress in percent. */
    public FileRequestBody(MediaType mediaType, File file, kotlin.jvm.functions.Function1<Integer, kotlin.Unit> listener) {
        // Wraps the plain function in a ProgressCallback so both constructors share one listener
        // path.
        this(mediaType, file, new ProgressCallback(null, 0, listener));
    }

    public FileRequestBody(MediaType mediaType, File file, ProgressCallback progressCallback) {
        this.contentType = mediaType;
        this.file = file;
        this.listener = progressCallback;
    }

    @Override
    public final long contentLength() {
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        File file = this.file;
        long length = file.length();
        // The file is read 2048 bytes at a time; an empty file returns -1 at once, so no progress
        // is reported.
        byte[] buffer = new byte[2048];
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            long written = 0L;
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                written += (long) read;
                bufferedSink.write(buffer, 0, read);
                ProgressCallback listener = this.listener;
                if (listener != null) {
                    // Reports the upload progress in percent, only when it changes.
                    int round = Math.round(written * 100.0f / length);
                    if (this.lastPercent != round) {
                        this.lastPercent = round;
                        listener.onProgress(round);
                    }
                }
            }
        }
    }
}
