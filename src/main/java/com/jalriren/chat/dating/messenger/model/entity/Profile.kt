/*
 * Pairs an OwnerUser with a list of User values; both fields can be reassigned.
 */
package com.jalriren.chat.dating.messenger.model.entity

data class Profile(
    var user: OwnerUser,
    var lastViewers: List<User>,
)
