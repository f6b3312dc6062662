/*
 * Pairs a bitmap with the rectangle it is meant to occupy, as an immutable value whose equality,
 * hash and text form all derive from those two fields.
 */
package app.avatar;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class AvatarItem {
    public final Bitmap bitmap;
    public final Rect position;

    public AvatarItem(Bitmap bitmap2, Rect rect) {
        this.bitmap = bitmap2;
        this.position = rect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarItem)) {
            return false;
        }
        AvatarItem avatarItem = (AvatarItem) obj;
        // Both fields are compared with a null-tolerant equality, bitmap first and then position.
        if (!Intrinsics.areEqual(this.bitmap, avatarItem.bitmap)) {
            return false;
        }
        return Intrinsics.areEqual(this.position, avatarItem.position);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as bitmap * 31 + position, matching the fields that equals compares.
        return this.position.hashCode() + (this.bitmap.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AvatarItem(bitmap=" + this.bitmap + ", position=" + this.position + ")";
    }
}
