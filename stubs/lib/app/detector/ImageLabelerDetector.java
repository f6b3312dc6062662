// Stand-in for ML Kit's on-device custom image labeling engine (com.google.mlkit.vision.label.custom; not served), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.detector;

import android.content.Context;

import app.image.ImageFrame;
import app.request.DetectionRequest;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.F0_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u0_2;

import java.util.ArrayList;

/**
 * The labeling engine (TFLite runtime and model) is not available here: the detector loads, and
 * every image is checked with no label found, so no picture is flagged (as app.image.ImageUploader).
 */
public final class ImageLabelerDetector {
    public final Context context;
    public final DetectorConfig config;
    public final F0_2 logger;
    public final u0_2 acceleration;

    public ImageLabelerDetector(Context context, DetectorConfig config, F0_2 logger, u0_2 acceleration) {
        this.context = context;
        this.config = config;
        this.logger = logger;
        this.acceleration = acceleration;
    }

    /** Outcome of loading the detector. */
    public DetectionResult getResult() {
        return new DetectionResult(true, null);
    }

    public DetectionResponse detect(ImageFrame frame, DetectionRequest request) {
        return new DetectionResponse(new DetectionResult(true, null), new ArrayList(), true);
    }
}
