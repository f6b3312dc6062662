/*
 * Immutable value object describing an avatar request: a data list, a maximum section size, a
 * border width, an optional error placeholder drawable, and success and error callbacks. Equality,
 * hashing and the text form all cover the same six fields, so two instances built from equal
 * arguments compare equal and hash alike.
 */
package app.avatar2;

import Z8.p_2;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class Avatar {

    public final List data;
    public final int avatarBorderWidth;
    public final Drawable errorPlaceholder;
    public final p_2 onError;
    public final p_2 onSuccess;
    public final int maxSectionSize;

    /**
     * Keeps the passed list itself rather than a copy, so later changes to that list show through
     * data, equals and hashCode.
     */
    public Avatar(ArrayList data, int maxSectionSize, int avatarBorderWidth, Drawable errorPlaceholder, p_2 onSuccess, p_2 onError) {
        this.data = data;
        this.maxSectionSize = maxSectionSize;
        this.avatarBorderWidth = avatarBorderWidth;
        this.errorPlaceholder = errorPlaceholder;
        this.onSuccess = onSuccess;
        this.onError = onError;
        new LinkedHashMap();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Avatar)) {
            return false;
        }
        Avatar otherAvatar = (Avatar) other;
        Object otherData = otherAvatar.data;
        List list = this.data;
        Drawable placeholder = this.errorPlaceholder;
        // The two ints are compared directly; the list, the placeholder and both callbacks are
        // passed pairwise to a9.i_2.a, and every one of the six must match.
        return a9.i_2.a(list, otherData) && this.maxSectionSize == otherAvatar.maxSectionSize && this.avatarBorderWidth == otherAvatar.avatarBorderWidth
                && a9.i_2.a(placeholder, otherAvatar.errorPlaceholder)
                && a9.i_2.a(this.onSuccess, otherAvatar.onSuccess)
                && a9.i_2.a(this.onError, otherAvatar.onError);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order data, section size, border width,
        // placeholder, onSuccess, onError; e.g. data hash 1, size 2 and width 3 give
        // ((1*31+2)*31+3)*31 = 31806 before the placeholder is added. Only the placeholder may be
        // null here (it counts as 0); a null data, onSuccess or onError throws
        // NullPointerException.
        int hashCode = this.data.hashCode();
        int sectionSize = this.maxSectionSize;
        int borderWidth = this.avatarBorderWidth;

        int hashCode2 = ((hashCode * 31 + sectionSize) * 31 + borderWidth) * 31;
        Drawable placeholder = this.errorPlaceholder;
        int hashCode3 = (hashCode2 + (placeholder == null ? 0 : placeholder.hashCode())) * 31;
        return this.onError.hashCode() + (this.onSuccess.hashCode() + hashCode3) * 31;
    }

    @Override
    public final String toString() {
        return "Avatar(data=" + this.data + ", maxSectionSize=" + this.maxSectionSize + ", avatarBorderWidth=" + this.avatarBorderWidth + ", errorPlaceholder=" + this.errorPlaceholder + ", onSuccess=" + this.onSuccess + ", onError=" + this.onError + ")";
    }
}
