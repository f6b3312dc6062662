package app.image.pipeline;

import app.image.builder.PipelineBuilder;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.memory.BitmapPoolType;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.platform.PlatformDecoderOptions;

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
        // Each decode gets a new bitmap: Robolectric's BitmapFactory does not decode into a given one (inBitmap),
        // which Fresco's reusing bitmap pool hands it.
        configBuilder.setPoolFactory(new PoolFactory(PoolConfig.newBuilder().setBitmapPoolType(BitmapPoolType.DUMMY).build()));
        configBuilder.experiment().setPlatformDecoderOptions(new PlatformDecoderOptions(true, true));
        this.config = configBuilder.build();
    }
}
