package requests

import app.network.MiscUserApi
import app.network.ServiceLocator

/** The server call a task runs through ServiceLocator.call, named by kind: 1 = the sticker categories. */
suspend fun OwnerUserFetchCall(kind: Int): Any? = when (kind) {
    1 -> ServiceLocator.createService(MiscUserApi::class.java).getStickers()
    else -> throw IllegalArgumentException("no call of kind $kind")
}
