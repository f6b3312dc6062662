package app.chat.messages

/** The signal FlushTask sends on ChatSocketHandler.heartbeats. */
object Heartbeat
