/*
 * Crops a source bitmap and chooses where it goes inside a square of a given side, according to a
 * layout code, and shares one preconfigured Paint. createAvatarItem passes the sizes to
 * extractThumbnail2 and pairs the result with a target Rect in an AvatarItem.
 */
package app.avatar;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ThumbnailUtils;

import enums.EnumOrdinals;

public abstract class AvatarUtils {
    public static final Paint paint;

    /**
     * The code i is mapped through EnumOrdinals.ordinal, and i2 is the square's side, with i3 as
     * half of it. With i2 = 100, i3 = 50: case 2 crops to 50x100 placed at (50,0)-(150,100), case
     * 3 crops to 100x50 at (0,50)-(100,150), and cases 4 to 7 keep a 100x100 crop but target the
     * 50x50 top-left, top-right, bottom-left or bottom-right quarter. An odd side truncates, so
     * 101 gives 50. Any other ordinal throws NoWhenBranchMatchedException.
     */
    public static AvatarItem createAvatarItem(Bitmap bitmap, int i, int i2) {
        int i3 = i2 / 2;
        switch (EnumOrdinals.ordinal(i)) {
            case 0:
                bitmap = extractThumbnail2(bitmap, i2, i2);
                return new AvatarItem(bitmap, new Rect(0, 0, i2, i2));
            case 1:
                bitmap = extractThumbnail2(bitmap, i3, i2);
                return new AvatarItem(bitmap, new Rect(0, 0, i2, i2));
            case 2:
                bitmap = extractThumbnail2(bitmap, i3, i2);
                return new AvatarItem(bitmap, new Rect(i3, 0, i2 + i3, i2));
            case 3:
                bitmap = extractThumbnail2(bitmap, i2, i3);
                return new AvatarItem(bitmap, new Rect(0, i3, i2, i2 + i3));
            case 4:
                bitmap = extractThumbnail2(bitmap, i2, i2);
                return new AvatarItem(bitmap, new Rect(0, 0, i3, i3));
            case 5:
                bitmap = extractThumbnail2(bitmap, i2, i2);
                return new AvatarItem(bitmap, new Rect(i3, 0, i2, i3));
            case 6:
                bitmap = extractThumbnail2(bitmap, i2, i2);
                return new AvatarItem(bitmap, new Rect(0, i3, i3, i2));
            case 7:
                bitmap = extractThumbnail2(bitmap, i2, i2);
                return new AvatarItem(bitmap, new Rect(i3, i3, i2, i2));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    static {
        // Flag 1 already requests anti-aliasing. Bitmap filtering smooths scaled bitmaps, and
        // dithering reduces colour banding.
        Paint paint2 = new Paint(1);
        paint2.setAntiAlias(true);
        paint2.setFilterBitmap(true);
        paint2.setDither(true);
        paint = paint2;
    }

    /**
     * ThumbnailUtils scales the source and centre-crops it to exactly width by height. The
     * not-null check throws if the platform call returns null, as it does for a null source.
     */
    public static Bitmap extractThumbnail2(Bitmap bitmap, int width, int height) {
        Bitmap extractThumbnail = ThumbnailUtils.extractThumbnail(bitmap, width, height);
        Intrinsics.checkNotNullExpressionValue(extractThumbnail, "extractThumbnail(this, newWidth, newHeight)");
        return extractThumbnail;
    }
}
