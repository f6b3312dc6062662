/*
 * Draws a bitmap, scaled and centered, into a target-sized bitmap clipped to a rounded rectangle.
 * The constructor gives all four corners one radius and builds the key from them. transform works
 * out the output size from TargetSize, paints the source through a BitmapShader whose matrix
 * scales and centers it, and fills a rounded path with that paint. equals and hashCode are both
 * derived from the four radii.
 */
package app.image.transform;

import sizing.PixelDimension;
import sizing.TargetSize;

import stdlib.Rounding;

import app.util2.ScaleMath;

import runtime.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import base.CrownRatioHolder;

public final class RoundedCorners implements Transformation {
    public final float topLeft;
    public final float topRight;
    public final float bottomLeft;
    public final float bottomRight;
    public final String key;

    public RoundedCorners(float f) {
        this.topLeft = f;
        this.topRight = f;
        this.bottomLeft = f;
        this.bottomRight = f;
        // The negated >= also rejects NaN, since any comparison with NaN is false; the fields are
        // set before this check, but the throw discards the object.
        if (!(f >= 0.0f)) {
            throw new IllegalArgumentException("All radii must be >= 0.".toString());
        }
        // For example, a radius of 8 gives the class name followed by "-8.0,8.0,8.0,8.0".
        this.key = RoundedCorners.class.getName() + "-" + f + "," + f + "," + f + "," + f;
    }

    @Override
    public final Bitmap transform(Bitmap bitmap, TargetSize size) {
        CrownRatioHolder drawableWidth;
        Paint paint = new Paint(3);
        // For the output size, ORIGINAL keeps the bitmap's size and two pixel dimensions are used
        // as given. Otherwise the bitmap size is scaled by ScaleMath.multiplier and rounded, with
        // Integer.MIN_VALUE passed for any side that is not a PixelDimension.
        if (Intrinsics.areEqual(size, TargetSize.ORIGINAL)) {
            drawableWidth = new CrownRatioHolder(Integer.valueOf(bitmap.getWidth()), Integer.valueOf(bitmap.getHeight()));
        } else {
            if ((size.width instanceof PixelDimension) && (size.height instanceof PixelDimension)) {
                drawableWidth = new CrownRatioHolder(Integer.valueOf(((PixelDimension) size.width).px), Integer.valueOf(((PixelDimension) size.height).px));
            } else {
                double multiplier = ScaleMath.multiplier(bitmap.getWidth(), bitmap.getHeight(),
                        size.width instanceof PixelDimension ? ((PixelDimension) size.width).px : Integer.MIN_VALUE,
                        size.height instanceof PixelDimension ? ((PixelDimension) size.height).px : Integer.MIN_VALUE, 1);
                drawableWidth = new CrownRatioHolder(Integer.valueOf(Rounding.roundToInt(bitmap.getWidth() * multiplier)), Integer.valueOf(Rounding.roundToInt(bitmap.getHeight() * multiplier)));
            }
        }
        int width = ((Number) drawableWidth.first).intValue();
        int height = ((Number) drawableWidth.second).intValue();
        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap output = Bitmap.createBitmap(width, height, config);
        Intrinsics.checkNotNullExpressionValue(output, "createBitmap(width, height, config)");
        Canvas canvas = new Canvas(output);
        // Clears the canvas to transparent, so pixels outside the rounded path stay empty.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Matrix matrix = new Matrix();
        // setTranslate followed by preScale scales source points first and then translates them,
        // which centers the scaled image. For example, if the multiplier is 2, a 100x50 bitmap in
        // a 200x200 output is offset by (0, 50).
        float scale = (float) ScaleMath.multiplier(bitmap.getWidth(), bitmap.getHeight(), width, height, 1);
        matrix.setTranslate((width - (bitmap.getWidth() * scale)) / 2, (height - (bitmap.getHeight() * scale)) / 2);
        matrix.preScale(scale, scale);
        // CLAMP repeats the edge pixels wherever the scaled image does not cover the output.
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        float topLeft = this.topLeft;
        float topRight = this.topRight;
        float bottomRight = this.bottomRight;
        float bottomLeft = this.bottomLeft;
        // Path.addRoundRect takes an x and a y radius per corner, in the order top-left,
        // top-right, bottom-right, bottom-left.
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        RectF rectF = new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        Path path = new Path();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return output;
    }

    @Override
    public final String key() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundedCorners)) {
            return false;
        }
        RoundedCorners roundedCorners = (RoundedCorners) other;
        return this.topLeft == roundedCorners.topLeft && this.topRight == roundedCorners.topRight && this.bottomLeft == roundedCorners.bottomLeft && this.bottomRight == roundedCorners.bottomRight;
    }

    @Override
    public final int hashCode() {
        // Folds the float bits of top-left, top-right, bottom-left and bottom-right with
        // multiplier 31, so instances built from the same radius hash alike.
        return Float.floatToIntBits(this.bottomRight) + ((Float.floatToIntBits(this.bottomLeft) + ((Float.floatToIntBits(this.topRight) + (Float.floatToIntBits(this.topLeft) * 31)) * 31)) * 31);
    }
}
