package com.jalriren.chat.dating.messenger.model.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The signed-in user as the server sends it (user/ownerUser, editProfile, the lock settings, auth
 * and register replies) and as it is stored: always one row, id 1. Besides the public profile it
 * carries the server's delays (ms), feature switches, lock settings and admin rights.
 */
@Entity
data class OwnerUser(
    var uid: String = "",
    var rank: Int = User.RANK_MEMBER,
    var name: String = "",
    var bio: String = "",
    var gender: Byte = User.GENDER_MALE,
    var avatars: List<String> = arrayListOf(),
    var onlineTime: Long = 0,
    var _id: String = "",
    var rankName: String? = "",
    var rankColor: Int? = 0,
    var crownRatio: Float? = 4f,
    var phone: String = "",
    var credit: Int = 0,
    var onlineListLoaderDelay: Long = 60_000,
    var groupsLoaderDelay: Long = 60_000,
    var onlineTimeRefresherDelayStart: Long = 5_000,
    var onlineTimeRefresherDelayEnd: Long = 30_000,
    var showStore: Boolean = false,
    var showPvLock: Boolean = false,
    var pvLock: Byte = User.PV_FREE,
    var pvPhotoLock: Byte = 0,
    var pvTextLock: Byte = 0,
    var pvRequestLock: Byte = 0,
    var pvPhotoLockEnabled: Boolean = false,
    var pvTextLockEnabled: Boolean = false,
    var pvRequestLockEnabled: Boolean = false,
    var pvRequestNotifEnabled: Boolean = true,
    var filterPvNsfw: Boolean = false,
    var groupVoice: Boolean = false,
    var groupPhoto: Boolean = false,
    var groupVideo: Boolean = false,
    var groupScreenshot: Boolean = false,
    var pvScreenshot: Boolean = false,
    var pvVideo: Boolean = false,
    var maxMsgFileSize: Long = 0,
    var fileSizeMsg: String = "",
    var adminMutePv: Boolean = false,
    var adminFire: Boolean = false,
    var adminGenderCorrection: Boolean = false,
    var adminHideGroup: Boolean = false,
    var forceWebSocket: Boolean = false,
    var adminRank: Int = 0,
    var groupCopyPaste: Boolean = false,
    var pvCopyPaste: Boolean = false,
    var editGender: Boolean = false,
    var blocked: Boolean = false,
    var removeGroups: Boolean = false
) {
    /** Assignable: the owner row is always put with id 1. */
    @Id(assignable = true)
    var id: Long = 0

    /** The public profile part, as any other user is shown. */
    val user: User
        get() = User(
            uid = uid,
            rank = rank,
            name = name,
            bio = bio,
            gender = gender,
            avatars = avatars,
            onlineTime = onlineTime,
            _id = _id,
            pvLock = pvLock,
            rankName = rankName,
            rankColor = rankColor,
            crownRatio = crownRatio
        )

    /** Takes over the public profile of user; settings, delays and rights stay. */
    fun setUser(user: User) {
        uid = user.uid
        rank = user.rank
        name = user.name
        bio = user.bio
        gender = user.gender
        avatars = user.avatars
        onlineTime = user.onlineTime
        _id = user._id
        rankName = user.rankName
        rankColor = user.rankColor
        crownRatio = user.crownRatio
    }

    val avatar: String?
        get() = if (avatars.isNotEmpty()) "https://app.example/user/${avatars[0]}" else null

    /** This user's admin rights reach a user of the given rank. */
    fun isAdminTo(rank: Int): Boolean = adminRank > rank

    /** This user's admin rights reach every listed contact or user (the admin tools act on all of them). */
    fun isAdminToAll(items: List<*>): Boolean = items.all {
        when (it) {
            is Contact -> isAdminTo(it.rank)
            is User -> isAdminTo(it.rank)
            else -> false
        }
    }
}
