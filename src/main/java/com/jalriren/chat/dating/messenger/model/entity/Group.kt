/*
 * A group record passed between Android components as a Parcelable, which the Creator rebuilds by
 * reading fields in the order writeToParcel wrote them.
 */
package com.jalriren.chat.dating.messenger.model.entity

import android.os.Parcel
import android.os.Parcelable

data class Group(
    var uid: String = "",
    var name: String = "",
    var bio: String = "",
    var gender: Byte = 3,
    var avatars: List<String> = mutableListOf(),
    var size: Int = 0,
    var isPrivate: Boolean = false,
    override var itemType: Int = -1
) : Item(itemType) {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Group> = Creator()
  }

  class Creator : Parcelable.Creator<Group> {
    override fun createFromParcel(parcel: Parcel) = Group(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte(),
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
  }

  /**
   * isPrivate is written as 1 or 0, and createFromParcel treats any nonzero value as true. Any
   * change to the field order must also be made in Creator.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(uid)
    out.writeString(name)
    out.writeString(bio)
    out.writeByte(gender)
    out.writeStringList(avatars)
    out.writeInt(size)
    out.writeInt(if (isPrivate) 1 else 0)
    out.writeInt(itemType)
  }
}
