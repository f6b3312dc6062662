/*
 * Gathers a name, bio, gender byte and device and OS details into one registration request.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class RegisterReqBody(
    val name: String,
    val bio: String,
    val gender: Byte,
    val androidId: String,
    val osVersion: String,
    val apiLevel: Int,
    val device: String,
    val model: String,
    val product: String,
    val market: String,
)
