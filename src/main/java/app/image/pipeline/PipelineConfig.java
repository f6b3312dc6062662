package app.image.pipeline;

import app.image.builder.PipelineBuilder;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/** The Fresco ImagePipelineConfig built from App's PipelineBuilder. */
public class PipelineConfig {
    public final ImagePipelineConfig config;

    public PipelineConfig(PipelineBuilder builder) {
        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(builder.context);
        if (builder.supplier != null) {
            configBuilder.setNetworkFetcher(builder.supplier);
        }
        configBuilder.setDownsampleEnabled(builder.loggingEnabled);
        // Java heap memory for encoded bytes: Fresco's native memory library has no JVM build.
        configBuilder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        // Resizing and rotating with BitmapFactory: Fresco's native transcoder library has no JVM build either.
        configBuilder.setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        this.config = configBuilder.build();
    }
}
