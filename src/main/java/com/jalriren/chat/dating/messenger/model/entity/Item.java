/*
 * A list entry that carries view resource ids, a checked flag and an item type. The negative TYPE
 * constants mark non-data rows such as errors, shimmer, progress and empty states. Only itemType
 * survives parceling: writeToParcel writes that one int, and CREATOR rebuilds an Item from it, so
 * every other field returns to its default.
 */
package com.jalriren.chat.dating.messenger.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

public class Item implements Parcelable, TypedItem {

    /**
     * These fields are transient and not parceled. An Item of TYPE_ERROR comes back from a Parcel
     * as new Item(-2), with imageRes 0, details null and checked false.
     */
    @Getter private transient int imageRes;
    @Getter private transient int titleRes;
    @Getter private transient int detailsRes;
    @Getter private transient String details;
    @Setter private transient boolean checked;
    @Getter @Setter private transient int itemType;

    public static final int TYPE_ITEM = -1;
    public static final int TYPE_ERROR = -2;
    public static final int TYPE_SHIMMER = -3;
    public static final int TYPE_PROGRESS_BAR = -4;
    public static final int TYPE_EMPTY = -5;

    /**
     * Defaults to TYPE_ITEM (-1).
     */
    public Item() {
        this(TYPE_ITEM);
    }

    public Item(final int type) {
        this.itemType = type;
    }

    public final boolean getChecked() {
        return checked;
    }

    public final boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setDetailsRes(int detailsRes) {
        this.detailsRes = detailsRes;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(final Parcel source) {
            return new Item(source.readInt());
        }

        @Override
        public Item[] newArray(final int size) {
            return new Item[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
    }

    /**
     * Both id methods return a constant on Item itself, so two plain Items cannot be told apart by
     * them.
     */
    public String get_Id() {
        return "";
    }

    public String getUniqueId() {
        return "";
    }
}
