/*
 * A count stored by ObjectBox for each contact uid; the default id 0 makes ObjectBox assign one on
 * put.
 */
package com.jalriren.chat.dating.messenger.model.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class MessageCount(var contactUid: String, var count: Long, @Id var id: Long = 0)
