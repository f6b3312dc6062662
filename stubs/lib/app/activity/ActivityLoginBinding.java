// Stand-in for ML Kit's vision log event builder, as R8 left it merged into custom.labeler.DetectionLogEvent / ModelLoadEvent; only the members the merged code names.
package app.activity;

import app.util2.MetricsPayload;
import app.util2.ModelEventPayload;
import app.util2.ModelType;

public final class ActivityLoginBinding {
    public ModelType modelType;
    public MetricsPayload metricsPayload;
    public ModelEventPayload modelEventPayload;

    public ActivityLoginBinding() {
    }
}
