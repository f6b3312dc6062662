/*
 * Bitmap transform contract; key() names a transform and its settings.
 */
package app.image.transform;

import sizing.TargetSize;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap bitmap, TargetSize size);

    String key();
}
