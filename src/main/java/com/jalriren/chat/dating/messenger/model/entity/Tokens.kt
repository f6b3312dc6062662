/*
 * Holds an access token and a refresh token as a pair of strings.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class Tokens(val accessToken: String, val refreshToken: String)
