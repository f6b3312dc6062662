/*
 * Background coroutine body that takes the DiskCache monitor, trims the cache to its size limit,
 * and rewrites the journal once 2000 or more operations have accumulated since the last rewrite.
 * It does nothing if the cache is not initialized or is already closed. IO failures do not
 * propagate out of the job; they only set the failure flags on the cache.
 */
package app.diskcache;

import L9.L_2;

import M8.l_2;

import P4.b3;

import S8.i_2;

import Z8.p_2;

import java.io.IOException;

import k9.x_2;

public final class CacheTrimJob extends i_2 implements p_2 {
    public final DiskCache cache;

    public CacheTrimJob(DiskCache cache, Q8.d completion) {
        this.cache = cache;
        super(2, completion);
    }

    @Override
    public final Q8.d a(Q8.d completion, Object value) {
        return new CacheTrimJob(this.cache, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        x_2 coroutineScope = (x_2) scope;
        // Builds a fresh job for the given completion and runs its body straight away.
        return ((CacheTrimJob) a((Q8.d) completion, coroutineScope)).p(l_2.a);
    }

    @Override
    public final Object p(Object result) {
        R8.a_2 suspended = R8.a_2.COROUTINE_SUSPENDED;
        b3.b(result);
        DiskCache cache = this.cache;
        synchronized (cache) {
            if (cache.initialized && !cache.closed) {
                boolean rebuild = false;
                try {
                    // lets the IOException catch compile; the callee doesn't declare it
                    if (false) {
                        throw (IOException) null;
                    }
                    cache.trimToSize();
                } catch (IOException e) {
                    // A failed trim only sets mostRecentTrimFailed; the rebuild check below still
                    // runs.
                    cache.mostRecentTrimFailed = true;
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (cache.operationsSinceRewrite >= 2000) {
                        rebuild = true;
                    }
                    if (rebuild) {
                        cache.writeJournal();
                    }
                } catch (IOException e) {
                    cache.mostRecentRebuildFailed = true;
                    // After a failed rewrite the flag is set and journalWriter is replaced with a
                    // newly built writer.
                    cache.journalWriter = L_2.c(new L9.d());
                }
            }
        }
        return l_2.a;
    }
}
