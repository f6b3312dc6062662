/*
 * Bundles an OwnerUser with an access token and a refresh token.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class RegisterResult(val user: OwnerUser, val accessToken: String, val refreshToken: String)
