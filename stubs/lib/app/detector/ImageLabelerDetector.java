// Stand-in for ML Kit's on-device custom image labeling engine (com.google.mlkit.vision.label.custom; not served), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.detector;

import android.content.Context;
import android.graphics.Bitmap;

import app.image.ImageFrame;
import app.request.DetectionRequest;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.F0_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The labeling engine (TFLite runtime and model) is not available here; its inference is stood in
 * for by the share of skin-coloured pixels in the picture: at least SKIN_SHARE of them gives
 * category 1 ("nsfw", which the callers refuse), fewer gives category 0 ("safe"), each with that
 * share as its confidence. Labels below the configured confidence threshold are dropped.
 */
public final class ImageLabelerDetector {
    /** Share of skin-coloured pixels from which a picture is labeled category 1. */
    static final float SKIN_SHARE = 0.5f;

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
        Bitmap bitmap = frame.bitmap;
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int skin = 0;
        for (int pixel : pixels) {
            if (isSkin((pixel >> 16) & 0xff, (pixel >> 8) & 0xff, pixel & 0xff)) skin++;
        }
        float share = pixels.length == 0 ? 0f : (float) skin / pixels.length;
        DetectedLabel label = share >= SKIN_SHARE
                ? new DetectedLabel("nsfw", share, 1, "1")
                : new DetectedLabel("safe", 1f - share, 0, "0");
        List labels = new ArrayList();
        if (label.confidence >= config.threshold && config.maxResults > 0) labels.add(label);
        return new DetectionResponse(new DetectionResult(true, null), labels, true);
    }

    /** The RGB skin-colour rule of Kovac, Peer and Solina (daylight). */
    static boolean isSkin(int r, int g, int b) {
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }
}
