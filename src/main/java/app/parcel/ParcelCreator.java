package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.chat.tasks2.MediaItem;

/**
 * Creator for parcelled media items. It reads the fields in the order MediaItem.writeToParcel
 * writes them. The variant number names the parcelled type; 13 is MediaItem.
 */
public final class ParcelCreator implements Parcelable.Creator<MediaItem> {
    public final int variant;

    public ParcelCreator(int variant) {
        this.variant = variant;
    }

    @Override
    public MediaItem createFromParcel(Parcel parcel) {
        return new MediaItem(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong(),
                parcel.readLong(), parcel.readInt() != 0, parcel.readString());
    }

    @Override
    public MediaItem[] newArray(int size) {
        return new MediaItem[size];
    }
}
