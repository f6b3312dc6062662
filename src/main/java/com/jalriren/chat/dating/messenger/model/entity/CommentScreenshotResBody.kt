/*
 * Response body with text and credit, defaulting to empty and zero.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class CommentScreenshotResBody(
    val text: String = "",
    val credit: Int = 0,
)
