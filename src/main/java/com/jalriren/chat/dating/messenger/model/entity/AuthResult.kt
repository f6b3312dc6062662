/*
 * Holds an authentication outcome: an optional user plus three optional tokens.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class AuthResult(
    val user: OwnerUser?,
    val accessToken: String?,
    val refreshToken: String?,
    val registerToken: String?,
)
