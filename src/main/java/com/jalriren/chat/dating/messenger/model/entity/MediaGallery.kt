/*
 * Describes one media entry, with its uri, folder, selection number, date, duration, video flag
 * and thumbnail, and makes it Parcelable by hand. writeToParcel writes the fields in constructor
 * order, and CREATOR reads them back in that same order, so the two must always change together.
 */
package com.jalriren.chat.dating.messenger.model.entity

import android.os.Parcel
import android.os.Parcelable

data class MediaGallery(
    val type: Int,
    val uri: String,
    val folder: String,
    var selectedNumber: Int = 0,
    val date: Long = 0,
    val duration: Long = 0,
    /**
     * True if the media is a video.
     */
    val isVideo: Boolean = false,
    val thumbnailUri: String = "",
) : Parcelable {
    companion object {
        const val TYPE_MEDIA = 0
        const val TYPE_CAMERA = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaGallery> {
            override fun createFromParcel(parcel: Parcel): MediaGallery {
                // Reads the fields in exactly the order writeToParcel writes them. Each !! throws
                // if the parcel holds a null string at that position.
                return MediaGallery(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MediaGallery?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(uri)
        dest.writeString(folder)
        dest.writeInt(selectedNumber)
        dest.writeLong(date)
        dest.writeLong(duration)
        // The Boolean is written as the Int 1 or 0, and createFromParcel treats any nonzero value
        // as true.
        dest.writeInt(if (isVideo) 1 else 0)
        dest.writeString(thumbnailUri)
    }
}
