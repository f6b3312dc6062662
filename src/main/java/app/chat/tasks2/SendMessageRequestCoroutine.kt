package app.chat.tasks2

import app.network.AdminUserApi
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.Message

/** Serializes [payload] to JSON and sends it through [AdminUserApi.mutePv]. */
suspend fun mutePvRequest(
    enabled: Boolean,
    entityId: java.util.ArrayList<*>,
    entityType: Int,
    payload: Message
): Any? {
    // mutePvRequest and muteGroupRequest differ only in the endpoint; enabled, entityId and
    // entityType pass through unchanged.
    val json = H6.l_2().f(payload)
    return ServiceLocator.createService(AdminUserApi::class.java).mutePv(enabled, entityId, entityType, json)
}

/** Serializes [payload] to JSON and sends it through [AdminUserApi.muteGroup]. */
suspend fun muteGroupRequest(
    enabled: Boolean,
    entityId: java.util.ArrayList<*>,
    entityType: Int,
    payload: Message
): Any? {
    // There is no try here; an ApiError from the request reaches the caller.
    val json = H6.l_2().f(payload)
    return ServiceLocator.createService(AdminUserApi::class.java).muteGroup(enabled, entityId, entityType, json)
}
