// Stand-in for ML Kit's logged model-type enum, as R8 left it merged into custom.labeler.DetectionLogEvent; only the members the merged code names.
package app.util2;

public enum ModelType {
    TYPE_THICK
}
