package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Hands a progress percent to its listener (a Function1 taking the Integer percent). state holds
 * what the reporter keeps between calls, e.g. the last percent of one download (an IntRef);
 * kind tells which reporter built it (9 = a download response).
 */
public final class ProgressCallback {
    public final Object state;
    public final int kind;
    public final Object listener;

    public ProgressCallback(Object state, int kind, Object listener) {
        this.state = state;
        this.kind = kind;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void onProgress(int percent) {
        ((Function1<Object, Object>) listener).invoke(percent);
    }
}
