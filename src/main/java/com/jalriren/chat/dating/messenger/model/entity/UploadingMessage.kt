package com.jalriren.chat.dating.messenger.model.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.UUID

/**
 * A message whose file is still being uploaded, kept in its own box until the upload is done.
 * It stores the same fields as Message, with the same defaults.
 */
@Entity
data class UploadingMessage(
    var uid: String = UUID.randomUUID().toString(),
    var type: Byte = 0,
    var transfer: Byte = Message.TRANSFER_RECEIVE,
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
    var delivery: Byte = Message.DELIVERY_UPLOADING,
    var bubble: Byte = Message.BUBBLE_SINGLE,
    @Id var id: Long = 0,
    var replyUid: String? = null,
    var replyType: Byte? = null,
    var replyName: String? = null,
    var replyText: String? = null,
    var replyMedia: String? = null,
    var replyFont: Byte? = null,
    var replySenderUid: String? = null,
    var edited: Boolean = false,
    var font: Byte = 0,
    var textColor: Int = Message.COLOR_DEFAULT,
    var bubbleColorStart: Int = Message.COLOR_DEFAULT,
    var bubbleColorEnd: Int = Message.COLOR_DEFAULT
)
