/*
 * Counts the bytes read through a response body and reports download progress in whole percent to
 * a ProgressCallback. That callback's state must be an IntRef and its listener a Function1.
 */
package app.network;

import O9.s_2;

import app.ui.ProgressCallback;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    public final s_2 body;
    public long bytesRead = 0L;
    public final ProgressCallback progress;

    public ProgressSource(s_2 progressResponseBody, Source source, ProgressCallback progressCallback) {
        super(source);
        this.body = progressResponseBody;
        this.progress = progressCallback;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) throws IOException {
        long read = super.read(buffer, byteCount);
        // End of stream (-1) adds nothing, so the total stays at the full byte count.
        if (read != -1L) {
            this.bytesRead += read;
        }
        long bytesRead = this.bytesRead;
        long contentLength = this.body.c.contentLength();
        // An unknown length (-1) gives no progress at all.
        if (contentLength < 0L) {
            return read;
        }
        ProgressCallback progress = this.progress;
        IntRef lastProgress = (IntRef) progress.state;
        // Notifies the listener only when the download percentage changes.
        int percent = (int) ((float) bytesRead / contentLength * 100.0F);
        if (lastProgress.element != percent) {
            lastProgress.element = percent;
            Integer value = percent;
            ((Function1) progress.listener).invoke(value);
        }
        return read;
    }
}
