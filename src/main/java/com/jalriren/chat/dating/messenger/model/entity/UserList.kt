package com.jalriren.chat.dating.messenger.model.entity

/**
 * A list of users as the server sends it (online list, blocked users) and as the screens show it;
 * placeholder rows are Users with their own itemType.
 */
class UserList : ArrayList<User>() {

    /** Replaces the entry with user's _id; true when one was found and differed. */
    fun updateBy_id(user: User): Boolean {
        val index = indexOfFirst { it._id == user._id }
        if (index < 0 || get(index) == user) return false
        set(index, user)
        return true
    }
}
