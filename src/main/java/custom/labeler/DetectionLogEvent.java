/*
 * Captures the outcome of one labeling call and, when build is invoked, turns it into a nested log
 * payload. The constructor only stores its seven values. build fills a frame-metadata builder with
 * timing, error code, detection info and flags, and an image-info builder with the frame's format
 * and byte size. It adds the label count and first label index, then wraps everything as a
 * thick-model metrics payload inside a LogEventResult. ImageLabelerTask.reportDetectionMetrics
 * creates it and hands it to its dispatcher.
 */
package custom.labeler;

import app.event.DialogPasscodeBinding;
import app.event.LogEventResult;

import app.factory.DetectorFactory;

import app.util2.ErrorCode;
import app.util2.FrameMetadata;
import app.util2.ImageFormat;
import app.util2.ImageInfo;
import app.util2.LogEvent;
import app.util2.MetricsPayload;
import app.util2.ModelType;

import android.graphics.Bitmap;

import java.util.List;

import app.support.LottieHolder;

import app.emoji.EmojiHistory;

public final class DetectionLogEvent implements LogEvent {
    public final ImageLabelerTask labelerTask;
    public final long elapsedMs;
    public final ErrorCode errorCode;
    public final app.detector.DetectionResult result;
    public final boolean isEnabled;
    public final app.image.ImageFrame frame;
    public final List labels;

    public DetectionLogEvent(ImageLabelerTask imageLabelerTask, long elapsedMs, ErrorCode errorCode, app.detector.DetectionResult result, boolean isEnabled, app.image.ImageFrame frame, List labels) {
        this.labelerTask = imageLabelerTask;
        this.elapsedMs = elapsedMs;
        this.errorCode = errorCode;
        this.result = result;
        this.isEnabled = isEnabled;
        this.frame = frame;
        this.labels = labels;
    }

    @Override // app.util2.LogEvent
    public final LogEventResult build() {
        ImageLabelerTask imageLabelerTask = this.labelerTask;
        long j = this.elapsedMs;
        ErrorCode errorCode = this.errorCode;
        app.detector.DetectionResult detectionResult = this.result;
        boolean z = this.isEnabled;
        app.image.ImageFrame imageFrame = this.frame;
        List labels = this.labels;
        // Calling getClass on a null task throws NullPointerException, so build fails at once
        // instead of later at the eventLogger read.
        imageLabelerTask.getClass();
        app.dialogs.PurchaseDialogBinding builder = new app.dialogs.PurchaseDialogBinding(3, (byte) 0);

        DialogPasscodeBinding metadataBuilder = new DialogPasscodeBinding(2);
        // Masking with Long.MAX_VALUE clears the sign bit so the field is never negative: 120
        // stays 120, while -1 would become Long.MAX_VALUE.
        metadataBuilder.elapsedMs = j & Long.MAX_VALUE;
        metadataBuilder.errorCode = errorCode;
        metadataBuilder.detectionInfo = DetectorFactory.createDetectionInfo(detectionResult);
        metadataBuilder.enabled = z;

        // Both flags are set to TRUE on every build, unlike enabled, which copies the isFinal
        // value the task passed in.
        Boolean bool = Boolean.TRUE;
        metadataBuilder.isFinal = bool;
        metadataBuilder.isLatest = bool;

        builder.metadata = new FrameMetadata(metadataBuilder);

        Bitmap bitmap;
        int allocationByteCount;
        int format = imageFrame.format;
        int size = 0;

        // Only the bitmap format yields a real size, taken from the bitmap's allocation; format 16
        // or any unlisted value leaves the size at 0.
        if (format == -1) {
            bitmap = imageFrame.bitmap;
            LottieHolder.checkNotNull(bitmap);
            allocationByteCount = bitmap.getAllocationByteCount();
        } else {
            // The null check always fails here, so these formats end the build with an exception
            if (format == 17 || format == 842094169) {
                LottieHolder.checkNotNull(null);
                throw null;
            }
            if (format == 35) {
                LottieHolder.checkNotNull(null);
                throw null;
            }
            allocationByteCount = size;
        }

        EmojiHistory dualBuilder = new EmojiHistory(7);

        ImageFormat imageFormat;
        // Maps the frame's numeric format to the logged enum; values outside the five listed cases
        // log as UNKNOWN_FORMAT.
        switch (format) {
            case -1:
                imageFormat = ImageFormat.BITMAP;
                break;
            case 16:
                imageFormat = ImageFormat.NV16;
                break;
            case 17:
                imageFormat = ImageFormat.NV21;
                break;
            case 35:
                imageFormat = ImageFormat.YUV_420_888;
                break;
            case 842094169:
                imageFormat = ImageFormat.YV12;
                break;
            default:
                imageFormat = ImageFormat.UNKNOWN_FORMAT;
                break;
        }
        dualBuilder.format = imageFormat;
        dualBuilder.size = allocationByteCount & Integer.MAX_VALUE;

        builder.imageInfo = new ImageInfo(dualBuilder);
        builder.logger = imageLabelerTask.eventLogger;
        // An empty list logs a count of 0 and leaves firstLabelIndex unset.
        builder.labelCount = labels.size() & Integer.MAX_VALUE;

        if (!labels.isEmpty()) {
            // Uses the first label in detector order, as built by ImageLabelerTask.detectLabels.
            builder.firstLabelIndex = ((app.label.ImageLabel) labels.get(0)).index;
        }

        app.activity.ActivityLoginBinding activityBuilder = new app.activity.ActivityLoginBinding();
        activityBuilder.modelType = ModelType.TYPE_THICK;
        activityBuilder.metricsPayload = new MetricsPayload(builder);

        // The result is nested: labels and image info sit in the metrics payload, which sits
        // beside the model type in the activity builder.
        return new LogEventResult(activityBuilder, 0);
    }
}
