package app.image.pipeline;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

/**
 * Sets up Fresco's ImagePipelineFactory from App's config; factory holds the one made in
 * App.onCreate.
 */
public class MainBinding {
    public static MainBinding factory;

    public MainBinding(PipelineConfig config) {
        ImagePipelineFactory.initialize(config.config);
    }
}
