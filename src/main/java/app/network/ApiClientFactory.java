/*
 * Builds the OkHttpClient when invoked as a no-argument function, with token handling and media
 * host rewriting installed as application interceptors.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

public final class ApiClientFactory extends Lambda implements Function0 {
    public static final ApiClientFactory instance = new ApiClientFactory(0);

    @Override
    public final Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor();
        // OkHttp runs interceptors in the order they are added, so AuthInterceptor sees the
        // request first and its retries still pass through MediaHostInterceptor.
        builder.interceptors().add(authInterceptor);
        // the placeholder media hosts are pointed at the server the settings name
        builder.interceptors().add(new MediaHostInterceptor());
        return new OkHttpClient(builder);
    }

    public ApiClientFactory(int arity) {
        super(arity);
    }
}
