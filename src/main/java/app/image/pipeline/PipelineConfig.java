package app.image.pipeline;

import app.image.builder.PipelineBuilder;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/** The Fresco ImagePipelineConfig built from App's PipelineBuilder. */
public class PipelineConfig {
    public final ImagePipelineConfig config;

    public PipelineConfig(PipelineBuilder builder) {
        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(builder.context);
        if (builder.supplier != null) {
            configBuilder.setNetworkFetcher(builder.supplier);
        }
        configBuilder.setDownsampleEnabled(builder.loggingEnabled);
        this.config = configBuilder.build();
    }
}
