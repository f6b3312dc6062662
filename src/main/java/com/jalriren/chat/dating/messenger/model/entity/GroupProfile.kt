/*
 * Pairs a group with its mutable list of member users.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class GroupProfile(
    var group: Group,
    var members: MutableList<User>
)
