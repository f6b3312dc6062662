/*
 * Holds a chat user's profile, rank and presence, and lets it pass between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order. The two nullable numbers travel behind an int flag. Equality compares every field except
 * _id, plus checked, while the hash uses only uid, so equal users always hash alike.
 */
package com.jalriren.chat.dating.messenger.model.entity

import android.os.Parcel
import android.os.Parcelable

data class User(
    var uid: String = "",
    var rank: Int = RANK_MEMBER,
    var name: String = "",
    var bio: String = "",
    var gender: Byte = GENDER_MALE,
    var avatars: List<String> = ArrayList(),
    var onlineTime: Long = 0,
    var _id: String = "",
    var pvLock: Byte = PV_FREE,
    var rankName: String? = "",
    var rankColor: Int? = 0,
    var crownRatio: Float? = 4f,
) : Item(), Parcelable {

    companion object {
        const val RANK_MEMBER = 1
        const val RANK_ADMIN = 1000000

        const val GENDER_MALE = 1.toByte()
        const val GENDER_FEMALE = 2.toByte()
        const val GENDER_MIXED = 3.toByte()

        const val PV_FREE = 0.toByte()
        const val PV_LOCK = 1.toByte()

        const val TIME_ONLINE = 0L
        const val TIME_HIDDEN = -1L

        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            // Reads in exactly the order writeToParcel writes. The !! calls fail at once if a
            // string or list that must be non-null comes back null. For rankColor and crownRatio,
            // a leading int 0 means null; otherwise the value follows.
            override fun createFromParcel(parcel: Parcel) = User(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readByte(),
                parcel.createStringArrayList()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readByte(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
            )

            override fun newArray(size: Int) = arrayOfNulls<User>(size)
        }
    }

    /**
     * Uses only the first avatar entry, appended to a fixed base URL. An empty list gives null
     * rather than an empty string.
     */
    val avatar: String?
        get() = if (avatars.isNotEmpty()) "https://app.example/user/${avatars[0]}" else null

    override fun getUniqueId(): String
        = uid

    override fun get_Id(): String {
        return _id
    }

    /**
     * _id is left out, so two users that differ only in _id compare equal.
     */
    override fun equals(other: Any?) =
        other is User &&
                uid == other.uid &&
                name == other.name &&
                bio == other.bio &&
                avatars == other.avatars &&
                rank == other.rank &&
                rankName == other.rankName &&
                rankColor == other.rankColor &&
                crownRatio == other.crownRatio &&
                pvLock == other.pvLock &&
                onlineTime == other.onlineTime &&
                gender == other.gender &&
                checked == other.checked

    /**
     * Hashing uid alone stays consistent with equals, because equal users always share a uid.
     */
    override fun hashCode() = uid.hashCode()

    override fun toString() =
        "User(uid=$uid, rank=$rank, name=$name, bio=$bio, gender=$gender, avatars=$avatars, onlineTime=$onlineTime, _id=$_id, pvLock=$pvLock, rankName=$rankName, rankColor=$rankColor, crownRatio=$crownRatio)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let { p ->
            p.writeString(uid)
            p.writeInt(rank)
            p.writeString(name)
            p.writeString(bio)
            p.writeByte(gender)
            p.writeStringList(avatars)
            p.writeLong(onlineTime)
            p.writeString(_id)
            p.writeByte(pvLock)
            p.writeString(rankName)

            // Writes flag 0 for null, or flag 1 followed by the value. For example, rankColor = 5
            // writes 1 then 5, and createFromParcel reads the 1, then reads 5.
            if (rankColor == null) p.writeInt(0)
            else {
                p.writeInt(1)
                p.writeInt(rankColor!!)
            }

            if (crownRatio == null) p.writeInt(0)
            else {
                p.writeInt(1)
                p.writeFloat(crownRatio!!)
            }
        }
    }
}
