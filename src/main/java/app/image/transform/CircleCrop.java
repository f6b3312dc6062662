/*
 * Crops a bitmap to the largest centered circle that fits and returns a square bitmap that is
 * transparent outside the circle.
 */
package app.image.transform;

import sizing.TargetSize;

import runtime.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class CircleCrop implements Transformation {
    public final String key = CircleCrop.class.getName();

    @Override
    public final Bitmap transform(Bitmap bitmap, TargetSize size) {
        // Flags 3 combine ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG, which smooth the circle edge and
        // the bitmap sampling.
        Paint paint = new Paint(3);
        int minSide = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float radius = minSide / 2.0f;
        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap output = Bitmap.createBitmap(minSide, minSide, config);
        Intrinsics.checkNotNullExpressionValue(output, "createBitmap(width, height, config)");
        Canvas canvas = new Canvas(output);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps bitmap pixels only where the circle was drawn, and the offsets center the
        // source. For example, a 200x100 bitmap gives radius 50 and is drawn at (-50, 0), keeping
        // its middle 100 columns.
        canvas.drawBitmap(bitmap, radius - (bitmap.getWidth() / 2.0f), radius - (bitmap.getHeight() / 2.0f), paint);
        return output;
    }

    @Override
    public final String key() {
        return this.key;
    }

    /**
     * All instances are equal and share one hash, since this transform has no settings.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof CircleCrop;
    }

    @Override
    public final int hashCode() {
        return CircleCrop.class.hashCode();
    }
}
