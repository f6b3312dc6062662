/*
 * Holds a text string and a Byte gender defaulting to 1, extending Item.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class Name(
    var text: String = "",
    var gender: Byte = 1
) : Item()
