package O9;

import app.network.ProgressSource;
import app.ui.ProgressCallback;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * A response body that reports download progress: reading it goes through a ProgressSource,
 * which counts the bytes against the length of the wrapped body c.
 */
public final class s_2 extends ResponseBody {
    public final ResponseBody c;
    private final ProgressCallback callback;
    private BufferedSource source;

    public s_2(ResponseBody body, ProgressCallback callback) {
        this.c = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return c.contentType();
    }

    @Override
    public long contentLength() {
        return c.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ProgressSource(this, c.source(), callback));
        }
        return source;
    }
}
