// Stand-in for ML Kit's model usage record, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.record;

public final class EventRecord {
    public long timestamp;
    public Object owner;
    public long count;
    public Object extra;

    public EventRecord() {
    }
}
