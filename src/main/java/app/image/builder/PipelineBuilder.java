package app.image.builder;

import android.content.Context;

import app.image.supplier.MemoryCacheSupplier;

/**
 * The settings App collects for the Fresco image pipeline before PipelineConfig builds it:
 * the network fetcher (supplier) and whether images are downsampled to their view size
 * (loggingEnabled).
 */
public class PipelineBuilder {
    public final Context context;
    public MemoryCacheSupplier supplier;
    public boolean loggingEnabled;

    public PipelineBuilder(Context context) {
        this.context = context;
    }
}
