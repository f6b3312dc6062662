package app.chat.messages

import app.chat.tasks2.Error
import app.chat.tasks2.Loading
import app.chat.tasks2.Success
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import io.socket.emitter.Emitter
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Listener for one socket event; [event] is its index in ChatSocketHandler.registerListeners
 * (0 connect .. 18 contactUpdate). The event's args go to the handler written for them, run in
 * App.appScope on the io dispatcher (the handlers take ChatSocketHandler.mutex themselves).
 */
class SocketEventListener(private val event: Int) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        // The handlers read every arg with toString(); a null arg reads as JSON null.
        val values: Array<Any> = Array(args.size) { args[it] ?: JSONObject.NULL }
        val nullable: Array<Any?> = arrayOf(*values)
        when (event) {
            // connect / disconnect / connect_error: the socket state AuthStateObserver follows
            0 -> send(Success)
            1 -> send(Loading)
            2 -> send(authError(values) ?: Loading)
            // pvMessage: [message] (deleted / cleared / reset / edited / new)
            3 -> ChatSocketHandler.onMessageReceived(values, false)
            // onRequest: [message, requests row]: the sender becomes a PV request (itemType 5)
            4 -> launch {
                val message = Gson().fromJson(values[0].toString(), Message::class.java)
                val contact = Gson().fromJson(values[1].toString(), Contact::class.java)
                IncomingMessageHandler(message, contact).handle()
            }
            // messageSent: [uid, time] -> delivery 3
            5 -> launch { messageDeliveredReceipt(values) }
            // messageRead: [uid] -> delivery 4, acked with messageReadReceived
            6 -> launch { messageReadReceipt(values) }
            // messageReadReceived: [uid] -> the stored copy is dropped
            7 -> launch { deleteMessage(values) }
            // typing: [uid, style, width, height, duration, name, font]
            8 -> launch { TypingMessageJob(values)() }
            // onlineTime: [uid, time]
            9 -> launch { onlineTimeUpdate(values) }
            // creditEnd: [senderUid, messageUid, time, unseen, title, description, button]
            10 -> launch { MessageSyncTask(nullable)() }
            // systemMsg: [message] shown in the open chat, not stored
            11 -> launch { receiveMessage(values) }
            // groupMessage: [message, online]
            12 -> launch { IncomingMessageTask(nullable)() }
            // groupMessageSent: [uid, time, text]
            13 -> launch { MessageCreateTask(nullable)() }
            // muted: [contactUid, messageUid, positive, text, negative, extra, ...flags] -> dialog
            14 -> launch { IncomingMessageJob(values)() }
            // groupMessageList: [chatId, json, prepend, highlight, focusUid]
            15 -> launch { ProfileUpdateTask(nullable)() }
            // onReport: [report, contact]; reportAdminAction: [report]
            16 -> launch { ReportSendJob(values)() }
            17 -> launch { ReportSaveJob(values)() }
            // contactUpdate: [message, contact]: the contact row is stored with its new last message
            18 -> ChatSocketHandler.onMessageReceived(values, true)
        }
    }

    private fun launch(block: suspend () -> Unit) {
        App.appScope.launch(ChatSocketHandler.ioContext) {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun send(state: Any) {
        launch { ChatSocketHandler.pvSendChannel.emit(state) }
    }

    /** The auth code (400 refresh token, 401 logged out, 423 banned) a connect_error carries, if any. */
    private fun authError(args: Array<Any>): Error? {
        for (arg in args) {
            val text = if (arg is Throwable) "${arg.message} ${arg.cause?.message}" else arg.toString()
            val code = Regex("\\b(400|401|423)\\b").find(text)?.value ?: continue
            return Error(code.toInt())
        }
        return null
    }
}
