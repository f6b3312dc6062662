/*
 * Wraps a single URI string, held in a var so it can be replaced.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class UriResBody(var uri: String)
