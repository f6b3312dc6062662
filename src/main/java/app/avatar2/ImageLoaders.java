package app.avatar2;

import android.content.Context;

public final class ImageLoaders {

    public static final ImageLoaders INSTANCE = new ImageLoaders();
    public static j2.c_2 builder;
    public static p2.l_2 imageLoader;
    public static androidx.emoji2.text.k_2 engine;

    public static ComponentsProvider components = EmptyComponentsProvider.INSTANCE;

    /**
     * Lazy single loader. The first read takes no lock. The null check is repeated under the lock,
     * so racing threads build only one loader.
     */
    public final p2.l_2 getImageLoader(Context context) {
        p2.l_2 currentLoader = imageLoader;
        if (currentLoader != null) {
            return currentLoader;
        }
        synchronized (this) {
            p2.l_2 existedImageLoader = imageLoader;
            if (existedImageLoader == null) {
                // The builder is created once from the first context passed in. Later context
                // arguments are ignored while builder or imageLoader is set.
                j2.c_2 loaderBuilder = builder;
                if (loaderBuilder == null) {
                    loaderBuilder = new j2.c_2(context, 15);
                    builder = loaderBuilder;
                }
                p2.l_2 tmp = loaderBuilder.v();
                imageLoader = tmp;
                return tmp;
            } else {
                return existedImageLoader;
            }
        }
    }
}
