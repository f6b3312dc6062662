/*
 * Value object for one picker entry, holding a file path, its folder, date, duration, video flag,
 * thumbnail and selection number, that can be written to a Parcel. equals and hashCode cover all
 * seven fields. writeToParcel writes them in a fixed order, and reading them back must follow the
 * same order.
 */
package app.chat.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreator;

public final class MediaItem implements Parcelable {
    public static final Parcelable.Creator<MediaItem> CREATOR = new ParcelCreator(13);
    public final long date;
    public final long duration;
    public final String folder;
    public final boolean isVideo;
    /**
     * The only mutable field. Because equals and hashCode include it, changing it changes the
     * item's hash, so it should change only while the item is not held as a key in a hash-based
     * set or map.
     */
    public int selectedNumber;
    public final String thumbnailUri;
    public final String uri;

    public MediaItem(String uri, String folder, int selectedNumber, long date, long duration, boolean isVideo, String thumbnailUri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(folder, "folder");
        Intrinsics.checkNotNullParameter(thumbnailUri, "thumbnailUri");
        this.uri = uri;
        this.folder = folder;
        this.selectedNumber = selectedNumber;
        this.date = date;
        this.duration = duration;
        this.isVideo = isVideo;
        this.thumbnailUri = thumbnailUri;
    }

    // bits 8, 16 and 32 of defaults select the default date, duration and video flag
    public MediaItem(String uri, String folder, long date, long duration, boolean isVideo, int defaults) {
        // This constructor always sets the selection number to 0 and the thumbnail to an empty
        // string. For example, defaults 116 (64+32+16+4) keep the date but zero the duration and
        // clear the video flag, while 68 (64+4) keep all three given values.
        this(uri, folder, 0, (defaults & 8) != 0 ? 0L : date, (defaults & 16) != 0 ? 0L : duration, (defaults & 32) != 0 ? false : isVideo, "");
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem mediaItem = (MediaItem) obj;
        if (!Intrinsics.areEqual(this.uri, mediaItem.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folder, mediaItem.folder)) {
            return false;
        }
        if (this.selectedNumber != mediaItem.selectedNumber) {
            return false;
        }
        if (this.date != mediaItem.date) {
            return false;
        }
        if (this.duration != mediaItem.duration) {
            return false;
        }
        if (this.isVideo != mediaItem.isVideo) {
            return false;
        }
        return Intrinsics.areEqual(this.thumbnailUri, mediaItem.thumbnailUri);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the multiplier 31. Longs fold their two halves with x ^ (x >>>
        // 32), and the boolean maps to 1231 or 1237, the same values that Long.hashCode and
        // Boolean.hashCode give.
        int iCombine = ((this.uri.hashCode() * 31 + this.folder.hashCode()) * 31 + this.selectedNumber) * 31;
        long date = this.date;
        long duration = this.duration;
        int result = (((iCombine + ((int) (date ^ (date >>> 32)))) * 31 + ((int) (duration ^ (duration >>> 32)))) * 31 + (this.isVideo ? 1231 : 1237)) * 31;
        return this.thumbnailUri.hashCode() + result;
    }

    @Override
    public final String toString() {
        int number = this.selectedNumber;
        StringBuilder sb = new StringBuilder("Media(uri=");
        sb.append(this.uri);
        sb.append(", folder=");
        sb.append(this.folder);
        sb.append(", selectedNumber=");
        sb.append(number);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", isVideo=");
        sb.append(this.isVideo);
        sb.append(", thumbnailUri=");
        sb.append(this.thumbnailUri);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.uri);
        parcel.writeString(this.folder);
        parcel.writeInt(this.selectedNumber);
        parcel.writeLong(this.date);
        parcel.writeLong(this.duration);
        // The boolean is written as an int, either 1 or 0.
        parcel.writeInt(this.isVideo ? 1 : 0);
        parcel.writeString(this.thumbnailUri);
    }
}
