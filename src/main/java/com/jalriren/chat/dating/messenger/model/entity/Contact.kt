/*
 * Holds one chat-list row (a user, group or request) as an ObjectBox entity, together with a
 * snapshot of the latest message, an unread counter, mute and block flags and a typing name. The
 * constructors and setUser copy profile fields in from User or Group. The user, group and
 * ownerUser getters and message() build those objects back out of the flat fields. setMessage
 * overwrites the message snapshot and can raise notifCount. writeToParcel and Creator must handle
 * fields in exactly the same order, including a 0/1 presence flag before each nullable number, or
 * every later field is misread.
 */
package com.jalriren.chat.dating.messenger.model.entity

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Every column is a mutable constructor property with a default, so the named-argument
 * constructors below can build partial rows. id stays 0 until ObjectBox assigns one on store.
 * itemType holds one of the TYPE_ constants.
 */
@Entity
data class Contact(
        var uid: String = ""
        , var rank: Int = 1
        , var name: String = ""
        , var bio: String = ""
        , var gender: Byte = 1
        , var avatars: List<String> = arrayListOf()

        , var onlineTime: Long = 0

        , var rankName: String? = ""
        , var rankColor: Int? = 0
        , var crownRatio: Float? = 4f
        , var _id: String? = ""

        //Message
        , var message: String = ""
        , var messageTime: Long = 0
        , var mediaPath: String = ""
        , var messageDelivery: Byte = 1
        , var notifCount: Int = 0
        , var messageType: Byte = 0
        , var messageUid: String = ""
        , var messageFont: Byte = 0
        , var messageTransfer: Byte = 2
        //Message

        , var muted: Boolean = false
        , var blocked: Boolean = false
        , @Id
        var id: Long = 0

        //typing
        , var typingName: String? = null
        //typing

        , override var itemType: Int = TYPE_USER
) : Parcelable, Item(itemType) {

    /**
     * Copies only uid, name, bio, gender and avatars from the group. Rank, message fields, flags
     * and itemType all keep their defaults.
     */
    constructor(group: Group) : this(
            group.uid, name = group.name, bio = group.bio,
            gender = group.gender, avatars = group.avatars
    )

    /**
     * Fills the first eleven parameters by position in declaration order, so reordering the
     * primary constructor could shift same-typed values such as name and bio. Message fields,
     * flags and itemType keep their defaults.
     */
    constructor(user: User) : this(
            user.uid, user.rank, user.name, user.bio, user.gender, user.avatars,
            user.onlineTime, user.rankName, user.rankColor, user.crownRatio,
            user._id
    )

    override fun getUniqueId(): String = this.uid

    /**
     * A null _id is reported as an empty string.
     */
    override fun get_Id(): String = this._id ?: ""

    /**
     * Appends the first avatar name to a fixed media base, so avatars = [a.jpg] gives base plus
     * a.jpg. Returns null when the list is empty.
     */
    val avatar get() = if (avatars.isNotEmpty()) "https://media.example/user/" + avatars[0] else null
    /**
     * A private request counts as a user, so isUser and isPvRequest are both true for
     * TYPE_PV_REQUEST.
     */
    val isUser get() = itemType == TYPE_USER || itemType == TYPE_PV_REQUEST
    val isGroupRequest get() = itemType == TYPE_GROUP_REQUEST
    val isGroup get() = itemType == TYPE_GROUP
    val isPvGroup get() = itemType == TYPE_PV_GROUP
    val isPvRequest get() = itemType == TYPE_PV_REQUEST

    /**
     * Builds a new Group on every read, passing 0 in one slot and isPvGroup last. Changes to the
     * returned Group are not written back to this row.
     */
    val group: Group
        get() = Group(uid, name,
                bio, gender, avatars, 0, isPvGroup)

    /**
     * Overwrites the whole message snapshot. Delivery is taken from the message only when transfer
     * is 1 and is otherwise reset to 1; for example, transfer 2 with delivery 3 stores 1. Passing
     * inc = true also increments notifCount.
     */
    fun setMessage(msg: Message, inc: Boolean = false) {
        message = msg.text
        messageTime = msg.time
        messageDelivery = if (msg.transfer == 1.toByte()) msg.delivery else 1
        mediaPath = msg.mediaPath
        messageType = msg.type
        messageUid = msg.uid
        messageFont = msg.font
        messageTransfer = msg.transfer
        if (inc) notifCount++
    }

    /**
     * Rebuilds a Message from the snapshot that setMessage stores. Any Message parameter not
     * passed here comes from Message's own defaults.
     */
    fun message() =
            Message(messageUid, messageType, messageTransfer,
                    messageTime, message, mediaPath = mediaPath,
                    delivery = messageDelivery, font = messageFont)

    /**
     * Like group, this builds a new User on every read, and a null _id becomes an empty string.
     */
    val user: User
        get() = User(uid, rank, name, bio, gender, avatars,
                onlineTime, _id ?: "", rankName = rankName,
                rankColor = rankColor, crownRatio = crownRatio)

    /**
     * Counterpart of the User constructor that updates an existing row in place. It leaves message
     * fields, notifCount, flags, id and itemType untouched.
     */
    fun setUser(user: User) {
        uid = user.uid
        rank = user.rank
        name = user.name
        bio = user.bio
        gender = user.gender
        avatars = user.avatars
        onlineTime = user.onlineTime
        rankName = user.rankName
        rankColor = user.rankColor
        crownRatio = user.crownRatio
        _id = user._id
    }

    /**
     * Compares every constructor property, including notifCount, typingName and the ObjectBox id.
     * Two rows with the same uid therefore differ as soon as any message, counter or typing state
     * changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Contact) return false

        if (uid != other.uid) return false
        if (rank != other.rank) return false
        if (name != other.name) return false
        if (bio != other.bio) return false
        if (gender != other.gender) return false
        if (avatars != other.avatars) return false
        if (onlineTime != other.onlineTime) return false
        if (rankName != other.rankName) return false
        if (rankColor != other.rankColor) return false
        if (crownRatio != other.crownRatio) return false
        if (_id != other._id) return false
        if (message != other.message) return false
        if (messageTime != other.messageTime) return false
        if (mediaPath != other.mediaPath) return false
        if (messageDelivery != other.messageDelivery) return false
        if (notifCount != other.notifCount) return false
        if (messageType != other.messageType) return false
        if (messageUid != other.messageUid) return false
        if (messageFont != other.messageFont) return false
        if (messageTransfer != other.messageTransfer) return false
        if (muted != other.muted) return false
        if (blocked != other.blocked) return false
        if (id != other.id) return false
        if (typingName != other.typingName) return false
        if (itemType != other.itemType) return false

        return true
    }

    /**
     * Combines the same properties as equals using the 31 multiplier, so equal contacts hash
     * equally. A new field must be added to both methods. Byte fields widen to Int when added.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + rank
        result = 31 * result + name.hashCode()
        result = 31 * result + bio.hashCode()
        result = 31 * result + gender
        result = 31 * result + avatars.hashCode()
        result = 31 * result + onlineTime.hashCode()
        result = 31 * result + (rankName?.hashCode() ?: 0)
        result = 31 * result + (rankColor?.hashCode() ?: 0)
        result = 31 * result + (crownRatio?.hashCode() ?: 0)
        result = 31 * result + (_id?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + messageTime.hashCode()
        result = 31 * result + mediaPath.hashCode()
        result = 31 * result + messageDelivery
        result = 31 * result + notifCount
        result = 31 * result + messageType
        result = 31 * result + messageUid.hashCode()
        result = 31 * result + messageFont
        result = 31 * result + messageTransfer
        result = 31 * result + muted.hashCode()
        result = 31 * result + blocked.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (typingName?.hashCode() ?: 0)
        result = 31 * result + itemType
        return result
    }

    /**
     * Another new copy of the profile fields, passed by position, with a null _id mapped to an
     * empty string.
     */
    val ownerUser: OwnerUser get() = com.jalriren.chat.dating.messenger.model.entity
            .OwnerUser(

            this.uid,
            this.rank,
            this.name,
            this.bio,
            this.gender,
            this.avatars,
            this.onlineTime,
            this._id ?: "",
            this.rankName,
            this.rankColor,
            this.crownRatio
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them. A string read back as null
     * falls back to empty for the non-null properties. rankColor and crownRatio read a presence
     * Int first and read the value only when it is nonzero.
     */
    class Creator : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel) = Contact(
                uid = parcel.readString() ?: "",
                rank = parcel.readInt(),
                name = parcel.readString() ?: "",
                bio = parcel.readString() ?: "",
                gender = parcel.readByte(),
                avatars = parcel.createStringArrayList() ?: arrayListOf(),
                onlineTime = parcel.readLong(),
                rankName = parcel.readString(),
                rankColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                crownRatio = if (parcel.readInt() == 0) null else parcel.readFloat(),
                _id = parcel.readString(),
                message = parcel.readString() ?: "",
                messageTime = parcel.readLong(),
                mediaPath = parcel.readString() ?: "",
                messageDelivery = parcel.readByte(),
                notifCount = parcel.readInt(),
                messageType = parcel.readByte(),
                messageUid = parcel.readString() ?: "",
                messageFont = parcel.readByte(),
                messageTransfer = parcel.readByte(),
                muted = parcel.readInt() != 0,
                blocked = parcel.readInt() != 0,
                id = parcel.readLong(),
                typingName = parcel.readString(),
                itemType = parcel.readInt()
        )

        override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
    }

    /**
     * These are the values stored in itemType. Persisted and parcelled rows hold these numbers, so
     * changing one changes how existing rows are classified.
     */
    companion object {

        const val TYPE_USER = 1
        const val TYPE_PV_REQUEST = 5
        const val TYPE_GROUP = 2
        const val TYPE_PV_GROUP = 3
        const val TYPE_GROUP_REQUEST = 4

        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = Creator()
    }

    override fun toString(): String {
        return "Contact(uid=$uid, rank=$rank, name=$name, bio=$bio, gender=$gender, avatars=$avatars, onlineTime=$onlineTime, rankName=$rankName, rankColor=$rankColor, crownRatio=$crownRatio, _id=$_id, message=$message, messageTime=$messageTime, mediaPath=$mediaPath, messageDelivery=$messageDelivery, notifCount=$notifCount, messageType=$messageType, messageUid=$messageUid, messageFont=$messageFont, messageTransfer=$messageTransfer, muted=$muted, blocked=$blocked, id=$id, typingName=$typingName, itemType=$itemType)"
    }

    /**
     * Writes booleans as Int 1 or 0 and Bytes as single bytes. Creator reads them back in the same
     * sequence, so any added field must go at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeInt(rank)
        parcel.writeString(name)
        parcel.writeString(bio)
        parcel.writeByte(gender)
        parcel.writeStringList(avatars)
        parcel.writeLong(onlineTime)
        parcel.writeString(rankName)
        // The presence flag comes first: a lone 0 for null, or 1 followed by the value. For
        // example, rankColor 7 writes 1 then 7.
        if (rankColor == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(rankColor!!)
        }
        // crownRatio follows the same flag scheme, but its value is written as a Float, so Creator
        // must read it with readFloat.
        if (crownRatio == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(crownRatio!!)
        }
        parcel.writeString(_id)
        parcel.writeString(message)
        parcel.writeLong(messageTime)
        parcel.writeString(mediaPath)
        parcel.writeByte(messageDelivery)
        parcel.writeInt(notifCount)
        parcel.writeByte(messageType)
        parcel.writeString(messageUid)
        parcel.writeByte(messageFont)
        parcel.writeByte(messageTransfer)
        parcel.writeInt(if (muted) 1 else 0)
        parcel.writeInt(if (blocked) 1 else 0)
        // Parcels the ObjectBox id as well, so an unparcelled copy still refers to the same stored
        // row.
        parcel.writeLong(id)
        parcel.writeString(typingName)
        parcel.writeInt(itemType)
    }
}
