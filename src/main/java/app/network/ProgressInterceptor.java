/*
 * Passes each response on with its body wrapped, so that reading the body reports download
 * progress to the given function.
 */
package app.network;

import O9.s_2;

import app.ui.ProgressCallback;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProgressInterceptor implements Interceptor {
    public final Function1 listener;

    public ProgressInterceptor(Function1 function1) {
        this.listener = function1;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // A fresh IntRef per response holds the last reported percent, starting at 0;
        // ProgressSource reads it back as the callback's state and calls the function as its
        // listener.
        IntRef intRef = new IntRef();
        Response response = chain.proceed(chain.request());
        Response.Builder builder = response.newBuilder();
        Function1 function1 = this.listener;
        ProgressCallback progressCallback = new ProgressCallback(intRef, 9, function1);
        ResponseBody responseBody = response.body();
        // Wraps the body so that reading it reports progress to the listener.
        builder.body(new s_2(responseBody, progressCallback));
        return builder.build();
    }
}
