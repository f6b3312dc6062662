/*
 * A uid-keyed linked list of contacts where every change swaps in a new or copied Contact, and
 * each method reports whether anything changed.
 */
package com.jalriren.chat.dating.messenger.model.entity

import java.util.LinkedList

class ContactList : LinkedList<Contact> {
  constructor() : super()

  constructor(collection: Collection<Contact>) : super(collection)

  var isMovedToFirst = false

  /**
   * Returns the former index, or -1 if the uid was absent. At index 3 the contact is removed,
   * re-added first, 3 is returned and isMovedToFirst is true; at index 0 it is only replaced and
   * the flag stays false.
   */
  fun putFirst(contact: Contact): Int {
    isMovedToFirst = false
    val index = indexOfFirst { c -> c.uid == contact.uid }
    if (index != -1) {
      if (index == 0) {
        set(0, contact)
        return index
      }

      removeAt(index)
    }
    addFirst(contact)
    isMovedToFirst = true
    return index
  }

  fun update(contact: Contact): Boolean {
    for ((i, c) in withIndex()) {
      if (c.uid == contact.uid) {
        set(i, contact)
        return true
      }
    }
    return false
  }

  /**
   * With antiQuantize, every onlineTime becomes -1. Otherwise each nonzero onlineTime grows by one
   * and zeros stay as they are.
   */
  fun refreshOnlineTimes(antiQuantize: Boolean): Boolean {
    var hasUpdates = false
    for ((i, it) in withIndex()) {
      if (antiQuantize) {
        set(i, it.copy(onlineTime = -1))
        hasUpdates = true
      } else if (it.onlineTime != 0L) {
        set(i, it.copy(onlineTime = it.onlineTime + 1))
        hasUpdates = true
      }
    }

    return hasUpdates
  }

  fun setMuteNotifs(
      contacts: List<Contact>,
      mute: Boolean,
      onUpdated: (Contact) -> Unit
  ): Boolean {
    var hasUpdates = false
    for ((i, it) in withIndex()) {
      if (contacts.any { cc -> cc.uid == it.uid } && it.muted != mute) {
        set(i, it.copy(muted = mute))
        onUpdated(it)
        hasUpdates = true
      }
    }

    return hasUpdates
  }
}
