/*
 * Uploads a local file as a chat media message while holding the view model's scope lock. It first
 * sends a pending message that points at the file's local URI, then uploads the file through
 * MessageReceiptSender, which reads that pending message from the shared ref. Finally it swaps in
 * the URI returned by the server and sends the message on. On any failure it marks the pending
 * message, if one exists, with delivery 5 and posts an error resource that carries the failed
 * message.
 */
package app.chat.tasks2

import android.net.Uri
import app.chat.messages.IncomingMessageAction
import app.network.ServiceLocator
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody.Part as MultipartParts
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.UriResBody
import app.errors.ApiError
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody.Companion.asRequestBody

class FileMessageUploader(
    private val viewModel: ChatViewModel,
    private val file: File,
) {
    /** The form ChatMediaLambda builds it in; the completion is not kept (invoke takes its own). */
    constructor(viewModel: ChatViewModel, file: File, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, file)

    suspend fun invoke() {
        val gate = viewModel.scope
        gate.lock()
        // Shared with MessageReceiptSender so both work on the Message returned by sendMessage; it
        // stays null if sendMessage throws, and the catch block relies on that.
        val messageRef = Ref.ObjectRef<Any?>()
        try {
            val uriString = Uri.fromFile(file).toString()
            val pending = Message(type = 4, mediaPath = uriString)
            messageRef.element = viewModel.sendMessage(pending)
            val name = file.name
            val partBody = file.asRequestBody("audio/*".toMediaTypeOrNull())
            val part = MultipartParts.createFormData("file", name, partBody)
            val postStart = MessageReceiptSender(viewModel, messageRef, part)
            // If the result is not a UriResBody, the cast throws and the catch block below handles
            // it like any other upload failure.
            val uri = (ServiceLocator.execute { postStart.invoke() } as UriResBody).uri
            val delivered = messageRef.element as Message
            delivered.mediaPath = uri
            viewModel.sendToServer(delivered)
        } catch (e: Exception) {
            e.printStackTrace()
            val stale = messageRef.element as Message?
            if (stale != null) {
                val failed = stale.copy(delivery = 5)
                viewModel.updateMessageTime(failed)
            }
            // When sendMessage itself failed there is no message to report, so a fresh one with a
            // random UUID, addressed to the current contact, is built for the action.
            var failedMessage = messageRef.element as Message?
            if (failedMessage == null) {
                failedMessage = Message(
                    UUID.randomUUID().toString(),
                    receiverUid = viewModel.contact.uid,
                )
            }
            val action = IncomingMessageAction(
                failedMessage, null, e.message, null, "", true, false, false,
            )
            // An ApiError supplies its own string resource and format arguments; any other
            // exception gets unknown_error with no arguments.
            val title = if (e is ApiError) e.messageRes else R.string.unknown_error
            val args = if (e is ApiError) e.args else emptyArray<Any>()
            viewModel.postResource(
                action, R.string.loading, title,
                *args, positiveRes = R.string.yes,
            )
        } finally {
            // Unlocking in finally releases the scope on success, on failure and after the catch
            // block posts its error.
            gate.unlock(null)
        }
    }
}
