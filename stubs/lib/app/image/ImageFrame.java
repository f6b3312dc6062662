// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.image;

import android.graphics.Bitmap;

public final class ImageFrame {
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    /** Degrees: 0, 90, 180 or 270. */
    public final int rotation;
    /** -1 for a bitmap, else an android.graphics.ImageFormat code. */
    public final int format;

    /** A bitmap image. */
    public ImageFrame(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotation = rotation;
        this.format = -1;
    }
}
