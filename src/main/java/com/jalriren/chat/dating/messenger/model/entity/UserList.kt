package com.jalriren.chat.dating.messenger.model.entity

/**
 * A list of users as the server sends it (online list, blocked users) and as the screens show it;
 * placeholder rows are Users with their own itemType.
 */
class UserList : ArrayList<User>()
