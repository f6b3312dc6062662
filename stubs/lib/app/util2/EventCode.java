// Stand-in for ML Kit's logged event-name enum, as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.util2;

public enum EventCode {
    CUSTOM_IMAGE_LABEL_DETECT
}
