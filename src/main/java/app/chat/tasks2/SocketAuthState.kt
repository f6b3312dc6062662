package app.chat.tasks2

/** The socket is connecting: AuthStateObserver posts loading. */
object Loading

/** The socket is connected: AuthStateObserver posts success. */
object Success

/** The socket refused the connection with an HTTP-like [code] (400, 401, 423, ...). */
class Error(val code: Int)
