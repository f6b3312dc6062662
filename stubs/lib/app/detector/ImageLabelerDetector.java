// Stand-in for ML Kit's on-device custom image labeling engine (com.google.mlkit.vision.label.custom; not served), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.detector;

import android.content.Context;

import app.image.ImageFrame;
import app.request.DetectionRequest;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.F0_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The labeling engine (TFLite runtime and model) is not available here: the detector loads, and
 * an image gets no label unless a test's own call set the labels of the next picture (nextLabels).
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

    /** DetectedLabel items the next detected picture gets; set only by a test's own call. */
    public static List nextLabels = new ArrayList();

    public DetectionResponse detect(ImageFrame frame, DetectionRequest request) {
        List labels = nextLabels;
        nextLabels = new ArrayList();
        return new DetectionResponse(new DetectionResult(true, null), labels, true);
    }
}
