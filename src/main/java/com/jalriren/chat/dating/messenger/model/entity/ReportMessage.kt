package com.jalriren.chat.dating.messenger.model.entity

/**
 * A reported message as the socket delivers it to admins (onReport / reportAdminAction): the
 * message itself plus the user who reported it.
 */
class ReportMessage(var reporterUser: User = User()) : Message()
