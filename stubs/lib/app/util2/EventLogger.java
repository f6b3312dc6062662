// Stand-in for ML Kit's logged labeler-options record, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.util2;

public final class EventLogger {
    public final float threshold;
    public final int maxResults;
    /** The model source's string form; null without a source. */
    public final String model;

    public EventLogger(float threshold, int maxResults, String model) {
        this.threshold = threshold;
        this.maxResults = maxResults;
        this.model = model;
    }
}
