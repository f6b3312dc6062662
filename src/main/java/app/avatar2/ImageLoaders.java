/*
 * Holds process-wide image-loading state and hands out one shared coil ImageLoader, built on first
 * request from a preset builder or else from a new builder on the caller's context.
 */
package app.avatar2;

import android.content.Context;

public final class ImageLoaders {

    public static final ImageLoaders INSTANCE = new ImageLoaders();
    public static coil.ImageLoader.Builder builder;
    public static coil.ImageLoader imageLoader;
    public static androidx.emoji2.text.k_2 emojiRenderer;

    /**
     * Starts as the provider whose map is empty.
     */
    public static ComponentsProvider components = EmptyComponentsProvider.INSTANCE;

    /**
     * Returns the cached loader without locking when it exists; otherwise it checks again inside
     * the lock because another thread may have built the loader in between. A builder created here
     * is kept in the static field.
     */
    public final coil.ImageLoader getImageLoader(Context context) {
        coil.ImageLoader currentLoader = imageLoader;
        if (currentLoader != null) {
            return currentLoader;
        }
        synchronized (this) {
            coil.ImageLoader existedImageLoader = imageLoader;
            if (existedImageLoader == null) {
                coil.ImageLoader.Builder loaderBuilder = builder;
                if (loaderBuilder == null) {
                    loaderBuilder = new coil.ImageLoader.Builder(context);
                    builder = loaderBuilder;
                }
                coil.ImageLoader tmp = loaderBuilder.build();
                imageLoader = tmp;
                return tmp;
            } else {
                return existedImageLoader;
            }
        }
    }
}
