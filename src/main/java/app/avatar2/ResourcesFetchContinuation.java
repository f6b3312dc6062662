/*
 * Keeps the resume state for EmojiDrawableFetcher.a. On resumption, p stores the result, sets the
 * sign bit of label and calls the fetcher again with this continuation.
 */
package app.avatar2;

import android.content.res.Resources;

public final class ResourcesFetchContinuation extends S8.c_2 {
    public final EmojiDrawableFetcher fetcher;
    public int label;
    public Resources resources;
    public Object result;

    public ResourcesFetchContinuation(EmojiDrawableFetcher fetcher, Q8.d completion) {
        super(completion);
        this.fetcher = fetcher;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.a(this);
    }
}
