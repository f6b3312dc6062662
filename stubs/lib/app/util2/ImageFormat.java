// Stand-in for ML Kit's logged image-format enum, as R8 left it merged into custom.labeler.DetectionLogEvent; only the members the merged code names.
package app.util2;

public enum ImageFormat {
    UNKNOWN_FORMAT,
    NV16,
    NV21,
    YV12,
    YUV_420_888,
    BITMAP
}
