/*
 * Holds one chat message as an ObjectBox entity that Android can also pass between components as a
 * Parcelable. The sender's profile is flattened into the sender* fields. The secondary constructor
 * and the sender setter fill those fields from a User, while the sender getter, getContact and
 * getGroup build other objects from them. writeToParcel and Creator.createFromParcel must list the
 * fields in the same order, with the same flag encoding for nullable values, and copy must pass
 * them in primary-constructor order. The byte and int constants classify type, transfer direction,
 * delivery state, bubble position and font.
 */
package com.jalriren.chat.dating.messenger.model.entity

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import java.util.UUID

@Entity
open class Message(
    var uid: String = UUID.randomUUID().toString(),
    var type: Byte = 0,
    var transfer: Byte = 2,
    var time: Long = 0,
    var text: String = "",
    var extraTextSize: Int = 0,
    var mediaPath: String = "",
    var mediaAspectRatio: Float = 1f,
    var receiverUid: String = "",

    var senderUid: String = "",
    var senderRank: Int = 1,
    var senderName: String = "",
    var senderBio: String = "",
    var senderGender: Byte = 1,
    var senderAvatars: List<String> = arrayListOf(),
    var senderOnlineTime: Long = 0,

    var senderRankName: String? = "",
    var senderRankColor: Int? = 0,
    var senderCrownRatio: Float? = 4f,
    var sender_id: String? = "",

    var contactType: Int = 1,
    var delivery: Byte = 2,
    var bubble: Byte = 4,
    var id: Long = 0,

    var replyUid: String? = null,
    var replyType: Byte? = null,
    var replyName: String? = null,
    var replyText: String? = null,
    var replyMedia: String? = null,
    var replyFont: Byte? = null,
    var replySenderUid: String? = null,
    var edited: Boolean = false,
    var font: Byte = 0,
    var textColor: Int = COLOR_DEFAULT,
    var bubbleColorStart: Int = COLOR_DEFAULT,
    var bubbleColorEnd: Int = COLOR_DEFAULT,
    @Transient var hasFade: Boolean = false,

    @Transient var isPlaying: Boolean = false,
    @Transient var playPosition: Long = 0,
    @Transient var progress: Int = 0
) : Parcelable {
    /**
     * Values for the Byte and Int fields. Bytes are signed, so the largest values used here (100
     * to 110) still fit. Both the group from 50 to 62 and the group from 100 to 110 fail the type
     * < 50 test in isChatMessage.
     */
    companion object {
        const val TYPE_TEXT: Byte = 0
        const val TYPE_IMAGE: Byte = 2
        const val TYPE_VOICE: Byte = 4
        const val TYPE_VIDEO: Byte = 6
        const val TYPE_MUSIC: Byte = 8
        const val TYPE_FILE: Byte = 10
        const val TYPE_LOTTIE: Byte = 16
        const val TYPE_DELETED: Byte = 20

        const val TYPE_DETAILS: Byte = 50
        const val TYPE_PROFILE: Byte = 52
        const val TYPE_TYPING: Byte = 54
        const val TYPE_PROGRESS_BAR_FULL: Byte = 56
        const val TYPE_PROGRESS_BAR_SMALL: Byte = 58
        const val TYPE_CLEAR_HISTORY: Byte = 60
        const val TYPE_CLEAR_ALL: Byte = 62

        const val TYPE_REPORT_USER: Byte = 100
        const val TYPE_REPORT_TEXT: Byte = 102
        const val TYPE_REPORT_IMAGE: Byte = 104
        const val TYPE_REPORT_VOICE: Byte = 106
        const val TYPE_REPORT_VIDEO: Byte = 108
        const val TYPE_REPORT_LOTTIE: Byte = 110

        const val TRANSFER_SEND: Byte = 1
        const val TRANSFER_RECEIVE: Byte = 2

        const val DELIVERY_HIDDEN: Byte = 1
        const val DELIVERY_WAITING: Byte = 2
        const val DELIVERY_SENT: Byte = 3
        const val DELIVERY_READ: Byte = 4
        const val DELIVERY_ERROR: Byte = 5
        const val DELIVERY_UPLOADING: Byte = 6

        const val BUBBLE_START: Byte = 1
        const val BUBBLE_MIDDLE: Byte = 2
        const val BUBBLE_END: Byte = 3
        const val BUBBLE_SINGLE: Byte = 4

        const val FONT_IRAN_SANS: Byte = 0
        const val FONT_MORVARID: Byte = 1
        const val FONT_LALEZAR: Byte = 2
        const val FONT_ASEMAN: Byte = 3
        const val FONT_ARMITA: Byte = 4
        const val FONT_GHALAM: Byte = 5

        /**
         * Initial value of textColor, bubbleColorStart and bubbleColorEnd in the primary
         * constructor.
         */
        const val COLOR_DEFAULT: Int = -100


        @JvmField
        val CREATOR: Parcelable.Creator<Message> = Message.Creator()
    }

    // Reads the fields in the same order writeToParcel writes them
    class Creator : Parcelable.Creator<Message> {
        /**
         * A nullable Int, Float or Byte was written as an int flag, followed by the value only
         * when the flag is 1. Each "if (readInt() == 0) null else read..." therefore consumes one
         * or two slots. For example, a null senderRankColor left just a 0, so the next read goes
         * straight to the crown-ratio flag. Non-null String fields use !! because writeToParcel
         * writes them from non-null properties, and Booleans come back from ints compared with 0.
         */
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(
                parcel.readString()!!,
                parcel.readByte(),
                parcel.readByte(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readByte(),
                parcel.createStringArrayList()!!,
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readByte(),
                parcel.readByte(),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readByte(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readByte(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readByte(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt()
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds a message from a User by copying its profile fields into the sender* properties. The
     * reply, delivery, bubble, font, color and playback fields take the primary constructor's
     * defaults. Unlike the primary constructor, uid defaults to an empty string here rather than a
     * random UUID, so callers must pass a uid if they need one. The required user parameter is
     * what makes a call resolve to this overload.
     */
    constructor(
        uid: String = "",
        type: Byte = TYPE_TEXT,
        transfer: Byte = TRANSFER_RECEIVE,
        time: Long = 0,
        text: String = "",
        extraTextSize: Int = 0,
        mediaPath: String = "",
        mediaAspectRatio: Float = 1f,
        receiverUid: String = "",
        user: User,
        contactType: Int = 1
    ) : this(
        uid = uid,
        type = type,
        transfer = transfer,
        time = time,
        text = text,
        extraTextSize = extraTextSize,
        mediaPath = mediaPath,
        mediaAspectRatio = mediaAspectRatio,
        receiverUid = receiverUid,
        senderUid = user.uid,
        senderRank = user.rank,
        senderName = user.name,
        senderBio = user.bio,
        senderGender = user.gender,
        senderAvatars = user.avatars,
        senderOnlineTime = user.onlineTime,

        senderRankName = user.rankName,
        senderRankColor = user.rankColor,
        senderCrownRatio = user.crownRatio,
        sender_id = user._id,

        contactType = contactType
    )

    /**
     * True only when replyUid is neither null nor empty; the other reply* fields are not
     * consulted.
     */
    fun hasReply(): Boolean {
        return !replyUid.isNullOrEmpty()
    }

    /**
     * Has no backing field; it is a view over the eleven sender* fields.
     */
    var sender: User
        get() {
            // Builds a new User on every read, so changes made to the returned object do not reach
            // this message; assign sender instead. A null sender_id becomes an empty _id.
            return User(
                uid = senderUid,
                rank = senderRank,
                name = senderName,
                bio = senderBio,
                gender = senderGender,
                avatars = senderAvatars,
                onlineTime = senderOnlineTime,

                rankName = senderRankName,
                rankColor = senderRankColor,
                crownRatio = senderCrownRatio,

                _id = sender_id ?: ""
            )
        }
        set(user) {
            // Writes back the same eleven fields the getter reads, so reading sender afterwards
            // rebuilds a User from these values.
            senderUid = user.uid
            senderRank = user.rank
            senderName = user.name
            senderBio = user.bio
            senderGender = user.gender
            senderAvatars = user.avatars
            senderOnlineTime = user.onlineTime

            senderRankName = user.rankName
            senderRankColor = user.rankColor
            senderCrownRatio = user.crownRatio
            sender_id = user._id
        }

    /**
     * Only the first entry of senderAvatars is used, appended to a fixed base address. An empty
     * list gives null rather than an address.
     */
    fun getAvatar(): String? {
        return if (senderAvatars.isNotEmpty()) "https://avatars.example/user/${senderAvatars[0]}"
        else null
    }

    /**
     * Passes the sender fields positionally to Group, followed by the constant 0 and whether
     * contactType is 3, which is the same test isPvGroup makes.
     */
    fun getGroup(): Group {
        return Group(
            senderUid,
            senderName,
            senderBio,
            senderGender,
            senderAvatars,
            0,
            contactType == 3
        )
    }

    /**
     * Packs the sender profile together with this message's text, time, mediaPath and contactType
     * into a Contact. sender_id is passed as is, possibly null, whereas the sender getter replaces
     * null with an empty string.
     */
    fun getContact(): Contact {
        return Contact(
            uid = senderUid,
            rank = senderRank,
            name = senderName,
            bio = senderBio,
            gender = senderGender,
            avatars = senderAvatars,
            onlineTime = senderOnlineTime,

            rankName = senderRankName,
            rankColor = senderRankColor,
            crownRatio = senderCrownRatio,
            _id = sender_id,
            message = text,
            messageTime = time,
            mediaPath = mediaPath,
            itemType = contactType
        )
    }

    /**
     * contactType 1 or 5 counts here. Because the default is 1, a message built without a
     * contactType passes this check.
     */
    fun isPv(): Boolean {
        return contactType == 1 || contactType == 5
    }

    fun isPvGroup(): Boolean {
        return contactType == 3
    }

    fun isGroup(): Boolean {
        return contactType == 2
    }

    /**
     * Requires a chat type other than image or lottie. For example, TYPE_VOICE (4) passes both
     * checks, TYPE_IMAGE (2) is a chat message but not a bubble, and TYPE_TYPING (54) already
     * fails isChatMessage.
     */
    fun isBubbleMessage(): Boolean {
        return isChatMessage() && type != TYPE_IMAGE && type != TYPE_LOTTIE
    }

    /**
     * The comparison with 50 splits the constants: every TYPE_ value up to TYPE_DELETED (20) is
     * below it, and every one from TYPE_DETAILS (50) upward is not.
     */
    fun isChatMessage(): Boolean {
        return type < 50
    }

    /**
     * Inside other.apply, bare names refer to other and this@Message refers to the receiver, so
     * each clause compares the two objects field by field. The transient playback fields are
     * included, so a change in isPlaying, playPosition or progress alone makes two messages with
     * the same uid unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Message) {
            other.apply {
                return uid == this@Message.uid && type == this@Message.type && transfer == this@Message.transfer && time == this@Message.time && text == this@Message.text && extraTextSize == this@Message.extraTextSize && mediaPath == this@Message.mediaPath && mediaAspectRatio == this@Message.mediaAspectRatio && receiverUid == this@Message.receiverUid && senderUid == this@Message.senderUid && senderRank == this@Message.senderRank && senderName == this@Message.senderName && senderBio == this@Message.senderBio && senderGender == this@Message.senderGender && senderAvatars == this@Message.senderAvatars && senderOnlineTime == this@Message.senderOnlineTime && senderRankName == this@Message.senderRankName && senderRankColor == this@Message.senderRankColor && senderCrownRatio == this@Message.senderCrownRatio && sender_id == this@Message.sender_id && contactType == this@Message.contactType && delivery == this@Message.delivery && bubble == this@Message.bubble && id == this@Message.id && replyUid == this@Message.replyUid && replyType == this@Message.replyType && replyName == this@Message.replyName && replyText == this@Message.replyText && replyMedia == this@Message.replyMedia && replyFont == this@Message.replyFont && edited == this@Message.edited && font == this@Message.font && textColor == this@Message.textColor && bubbleColorStart == this@Message.bubbleColorStart && bubbleColorEnd == this@Message.bubbleColorEnd && hasFade == this@Message.hasFade && isPlaying == this@Message.isPlaying && playPosition == this@Message.playPosition && progress == this@Message.progress
            }
        }
        return false
    }

    /**
     * Hashes uid alone. Messages that equals calls equal always share a uid, so the hash stays
     * consistent with equals, and messages with the same uid but different content land in the
     * same bucket.
     */
    override fun hashCode(): Int {
        return uid.hashCode()
    }

    /**
     * The order here is the layout Creator reads back. Moving one write without moving the
     * matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeByte(type)
        dest.writeByte(transfer)
        dest.writeLong(time)
        dest.writeString(text)
        dest.writeInt(extraTextSize)
        dest.writeString(mediaPath)
        dest.writeFloat(mediaAspectRatio)
        dest.writeString(receiverUid)

        dest.writeString(senderUid)
        dest.writeInt(senderRank)
        dest.writeString(senderName)
        dest.writeString(senderBio)
        dest.writeByte(senderGender)
        dest.writeStringList(senderAvatars)
        dest.writeLong(senderOnlineTime)

        dest.writeString(senderRankName)
        // A nullable primitive is written as a 0 flag when null, or as a 1 flag followed by the
        // value. The same pattern repeats for senderCrownRatio, replyType and replyFont, and the
        // reader checks the flag before reading a value.
        if (senderRankColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(senderRankColor!!)
        }

        if (senderCrownRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(senderCrownRatio!!)
        }
        // Strings, nullable or not, go through writeString, which Parcel can carry as null; no
        // flag is written for them.
        dest.writeString(sender_id)

        dest.writeInt(contactType)
        dest.writeByte(delivery)
        dest.writeByte(bubble)
        dest.writeLong(id)
        dest.writeString(replyUid)
        if (replyType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeByte(replyType!!)
        }
        dest.writeString(replyName)
        dest.writeString(replyText)
        dest.writeString(replyMedia)

        if (replyFont == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeByte(replyFont!!)
        }

        dest.writeString(replySenderUid)
        // Booleans are written as ints 1 or 0, and Creator turns them back with != 0.
        dest.writeInt(if (edited) 1 else 0)
        dest.writeByte(font)
        dest.writeInt(textColor)
        dest.writeInt(bubbleColorStart)
        dest.writeInt(bubbleColorEnd)
        // Transient playback state is parceled too, so it survives passing the message between
        // components even though ObjectBox does not store it.
        dest.writeInt(if (hasFade) 1 else 0)
        dest.writeInt(if (isPlaying) 1 else 0)
        dest.writeLong(playPosition)
        dest.writeInt(progress)
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * A copy with the given fields changed, as a data class would give (Message is open so that
     * ReportMessage can extend it).
     */
    fun copy(
        uid: String = this.uid,
        type: Byte = this.type,
        transfer: Byte = this.transfer,
        time: Long = this.time,
        text: String = this.text,
        extraTextSize: Int = this.extraTextSize,
        mediaPath: String = this.mediaPath,
        mediaAspectRatio: Float = this.mediaAspectRatio,
        receiverUid: String = this.receiverUid,
        senderUid: String = this.senderUid,
        senderRank: Int = this.senderRank,
        senderName: String = this.senderName,
        senderBio: String = this.senderBio,
        senderGender: Byte = this.senderGender,
        senderAvatars: List<String> = this.senderAvatars,
        senderOnlineTime: Long = this.senderOnlineTime,
        senderRankName: String? = this.senderRankName,
        senderRankColor: Int? = this.senderRankColor,
        senderCrownRatio: Float? = this.senderCrownRatio,
        sender_id: String? = this.sender_id,
        contactType: Int = this.contactType,
        delivery: Byte = this.delivery,
        bubble: Byte = this.bubble,
        id: Long = this.id,
        replyUid: String? = this.replyUid,
        replyType: Byte? = this.replyType,
        replyName: String? = this.replyName,
        replyText: String? = this.replyText,
        replyMedia: String? = this.replyMedia,
        replyFont: Byte? = this.replyFont,
        replySenderUid: String? = this.replySenderUid,
        edited: Boolean = this.edited,
        font: Byte = this.font,
        textColor: Int = this.textColor,
        bubbleColorStart: Int = this.bubbleColorStart,
        bubbleColorEnd: Int = this.bubbleColorEnd,
        hasFade: Boolean = this.hasFade,
        isPlaying: Boolean = this.isPlaying,
        playPosition: Long = this.playPosition,
        progress: Int = this.progress
    ): Message = Message(
            uid,
            type,
            transfer,
            time,
            text,
            extraTextSize,
            mediaPath,
            mediaAspectRatio,
            receiverUid,
            senderUid,
            senderRank,
            senderName,
            senderBio,
            senderGender,
            senderAvatars,
            senderOnlineTime,
            senderRankName,
            senderRankColor,
            senderCrownRatio,
            sender_id,
            contactType,
            delivery,
            bubble,
            id,
            replyUid,
            replyType,
            replyName,
            replyText,
            replyMedia,
            replyFont,
            replySenderUid,
            edited,
            font,
            textColor,
            bubbleColorStart,
            bubbleColorEnd,
            hasFade,
            isPlaying,
            playPosition,
            progress
    )
}
