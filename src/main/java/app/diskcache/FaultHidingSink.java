/*
 * Forwarding sink that hands IO failures to onError instead of throwing them. After the first
 * failure hasErrors stays set, and later writes are no longer forwarded. Two kinds share the
 * class. Kind 0 still tries close and flush after an error. Any other kind skips them once an
 * error has occurred, and also null-checks source on write. No IOException escapes close, flush or
 * write in either kind.
 */
package app.diskcache;

import L9.F_2;
import L9.o_2;

import Z8.l_2;

import a9.i_2;

import java.io.IOException;

public final class FaultHidingSink extends o_2 {
    public final l_2 onError;

    public final int kind;

    public boolean hasErrors;

    public FaultHidingSink(F_2 sink, l_2 onError, int kind) {
        this.kind = kind;
        super(sink);
        this.onError = onError;
    }

    @Override
    public final void close() {
        // Kind 0 forwards close on every call, even after earlier failures.
        switch (this.kind) {
            case 0:
                try {
                    // lets the IOException catch compile; the callee doesn't declare it
                    if (false) {
                        throw (IOException) null;
                    }
                    super.close();
                    return;
                } catch (IOException e) {
                    // hasErrors is set before onError.b receives the exception, so any later call
                    // on this sink already sees the failed state.
                    this.hasErrors = true;
                    this.onError.b(e);
                    return;
                }
            default:
                // For non-zero kinds a sink that has already failed is not closed again, and no
                // second error is reported.
                if (!this.hasErrors) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        super.close();
                        return;
                    } catch (IOException e) {
                        this.hasErrors = true;
                        this.onError.b(e);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final void flush() {
        switch (this.kind) {
            case 0:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    super.flush();
                    return;
                } catch (IOException e) {
                    this.hasErrors = true;
                    this.onError.b(e);
                    return;
                }
            default:
                if (!this.hasErrors) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        super.flush();
                        return;
                    } catch (IOException e) {
                        this.hasErrors = true;
                        this.onError.b(e);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final void x(L9.h_2 source, long byteCount) {
        switch (this.kind) {
            case 0:
                // After a failure the bytes are not passed to the wrapped sink; the byte count
                // goes to source.m instead.
                if (this.hasErrors) {
                    source.m(byteCount);
                    return;
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    super.x(source, byteCount);
                    return;
                } catch (IOException e) {
                    this.hasErrors = true;
                    this.onError.b(e);
                    return;
                }
            default:
                // Only the non-zero kinds check source for null before writing.
                i_2.f(source, "source");
                if (this.hasErrors) {
                    source.m(byteCount);
                    return;
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    super.x(source, byteCount);
                    return;
                } catch (IOException e) {
                    this.hasErrors = true;
                    this.onError.b(e);
                    return;
                }
        }
    }
}
