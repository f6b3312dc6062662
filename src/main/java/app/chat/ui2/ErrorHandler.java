package app.chat.ui2;

import linc.com.amplituda.AmplitudaErrorListener;
import linc.com.amplituda.exceptions.AmplitudaException;

/**
 * Error listener of a waveform decode: the failure is only logged, so the row keeps its loading
 * state. kind tells the call sites apart in the log.
 */
public final class ErrorHandler implements AmplitudaErrorListener {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(AmplitudaException exception) {
        exception.printStackTrace();
    }
}
