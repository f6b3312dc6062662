/*
 * Records the outcome of loading a model and, when build is called, turns it into a thick-model
 * log payload. The stored error code, detection result and timing flow into a model-load options
 * builder, together with the labeler task's current event logger. That builder is wrapped as a
 * ModelEventPayload inside a LogEventResult.
 */
package custom.labeler;

import app.event.LogEventResult;

import app.factory.ArrayChecks;
import app.factory.DetectorFactory;

import app.util2.ErrorCode;
import app.util2.LogEvent;
import app.util2.MessageTemplate;
import app.util2.Messages;
import app.util2.ModelEventPayload;
import app.util2.ModelType;

public final class ModelLoadEvent implements LogEvent {
    public final ImageLabelerTask labelerTask;
    public final ErrorCode errorCode;
    public final app.detector.DetectionResult result;
    public final long startTimeMs;
    public final long durationMs;

    public ModelLoadEvent(ImageLabelerTask imageLabelerTask, ErrorCode errorCode, app.detector.DetectionResult result, long startTimeMs, long durationMs) {
        this.labelerTask = imageLabelerTask;
        this.errorCode = errorCode;
        this.result = result;
        this.startTimeMs = startTimeMs;
        this.durationMs = durationMs;
    }

    @Override // app.util2.LogEvent
    public final LogEventResult build() {
        app.activity.ActivityLoginBinding builder = new app.activity.ActivityLoginBinding();
        builder.modelType = ModelType.TYPE_THICK;
        app.loading.ModelLoadOptions modelLoadOptions = new app.loading.ModelLoadOptions();
        modelLoadOptions.logger = this.labelerTask.eventLogger;
        MessageTemplate messages = Messages.template;
        Object[] objArr = {this.errorCode};
        ArrayChecks.checkArgs(1, objArr);
        // The name is formatted from the one-element array holding the error code, after checkArgs
        // has validated that array.
        modelLoadOptions.name = Messages.format(1, objArr);
        modelLoadOptions.detectionInfo = DetectorFactory.createDetectionInfo(this.result);
        // Clearing the sign bit keeps both times non-negative; a start of 5,000 ms is logged
        // unchanged.
        modelLoadOptions.startTimeMs = this.startTimeMs & Long.MAX_VALUE;
        modelLoadOptions.durationMs = this.durationMs & Long.MAX_VALUE;
        builder.modelEventPayload = new ModelEventPayload(modelLoadOptions);
        return new LogEventResult(builder, 0);
    }
}
