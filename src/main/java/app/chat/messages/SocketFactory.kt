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
    val token = PrefsHolder.accessToken
    val options = IO.Options()
    options.auth = mapOf("token" to token)
    options.extraHeaders = mapOf("Authorization" to listOf(token))
    if (PrefsHolder.prefs.getBoolean("forceWebSocket", false)) {
        options.transports = arrayOf(WebSocket.NAME)
    }
    return IO.socket(ServiceLocator.baseUrl(), options)
}
