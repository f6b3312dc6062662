package app.chat.messages

import app.network.ServiceLocator
import app.util2.PrefsHolder
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket

/**
 * The chat socket on the same server as the REST calls, authenticated with the stored access
 * token (socket.io auth and the Authorization header). The "forceWebSocket" setting of the owner
 * user limits it to the websocket transport.
 */
fun createSocket(): Socket {
    val options = IO.Options()
    // Both are read on each (re)connect, so a token a REST call refreshed meanwhile is the one sent.
    options.auth = StoredToken("token") { it }
    options.extraHeaders = StoredToken("Authorization") { listOf(it) }
    if (PrefsHolder.prefs.getBoolean("forceWebSocket", false)) {
        options.transports = arrayOf(WebSocket.NAME)
    }
    return IO.socket(ServiceLocator.baseUrl(), options)
}

/** One entry, [key], holding the access token stored at the time the map is read. */
private class StoredToken<V>(private val key: String, private val value: (String) -> V) : AbstractMap<String, V>() {
    override val entries: Set<Map.Entry<String, V>>
        get() = mapOf(key to value(PrefsHolder.accessToken)).entries
}
