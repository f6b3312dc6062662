package app.image.pipeline;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Sets up Fresco (its ImagePipelineFactory and drawee controller builders) from App's config;
 * factory holds the one made in App.onCreate.
 */
public class MainBinding {
    public static MainBinding factory;

    public MainBinding(PipelineConfig config) {
        Fresco.initialize(config.config.getContext(), config.config);
    }
}
