/*
 * Holds one page's list, a hasNext flag and a nullable nextCursor, all defaulted.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class PagingResult<T>(
    var list: List<T> = emptyList(),
    val hasNext: Boolean = false,
    val nextCursor: String? = null
)
