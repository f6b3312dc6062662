package app.image.supplier;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;

import okhttp3.OkHttpClient;

/**
 * Fetches the images of the Fresco pipeline over the app's own OkHttp client, so image requests
 * carry the same Authorization header as the API calls.
 */
public class MemoryCacheSupplier extends OkHttpNetworkFetcher {
    public MemoryCacheSupplier(OkHttpClient client) {
        super(client);
    }
}
