// Stand-in for ML Kit's logging retry setting, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.retry;

public final class RetryPolicy {
    public final int value;

    public RetryPolicy(int value) {
        this.value = value;
    }
}
