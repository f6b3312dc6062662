/*
 * An immutable result carrying remainingTime and the isNewOtp flag.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class LoginResult(val remainingTime: Int, val isNewOtp: Boolean)
