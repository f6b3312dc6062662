package app.fresco;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;

/**
 * Fresco's start-up state kept by App: whether it was initialized already, and the controller
 * builder supplier SimpleDraweeViews use.
 */
public final class FrescoInitializer {
    public static boolean initialized;
    public static PipelineDraweeControllerBuilderSupplier config;

    private FrescoInitializer() {
    }
}
