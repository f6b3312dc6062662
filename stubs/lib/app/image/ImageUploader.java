// Stand-in for the on-device picture check before an upload (ML Kit custom image labeler; its model
// is not available on this machine): the labeler finds no labels here, so no picture is refused.
package app.image;

import android.graphics.Bitmap;

public final class ImageUploader {
    private ImageUploader() {
    }

    /**
     * Checks bitmap with the labeler; a flagged picture would be refused with messageRes (or the
     * default message when null). Without a model nothing is flagged.
     */
    public static void upload(Bitmap bitmap, Integer messageRes) {
    }
}
