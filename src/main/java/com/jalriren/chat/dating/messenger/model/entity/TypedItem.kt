package com.jalriren.chat.dating.messenger.model.entity

/**
 * The row type of a list entry (Item.TYPE_* or a subclass's own codes). Declared here so the
 * Kotlin subclasses of Item (Contact, Group) can override it as a property; Item implements it
 * with its itemType accessors.
 */
interface TypedItem {
    var itemType: Int
}
