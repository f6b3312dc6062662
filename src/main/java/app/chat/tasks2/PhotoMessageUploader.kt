/*
 * Sends a photo message in several steps. The picked image is compressed to a cache file, and a
 * placeholder message with its local path and aspect ratio is sent. An image check may then run,
 * depending on group and privacy flags. The file is posted as multipart data, and the message is
 * sent with the returned URI. Any failure marks the placeholder and posts an error resource.
 */
package app.chat.tasks2

import android.graphics.BitmapFactory
import android.net.Uri
import app.errors.ApiError
import app.errors.FilterBlockedException
import app.image.ImageCompressor
import app.network.ServiceLocator
import app.chat.messages.IncomingMessageAction as StatusMessage
import app.image.ImageUploader
import app.util2.AppContextHolder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.UriResBody
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

class PhotoMessageUploader(private val owner: ChatViewModel, private val input: PhotoInput) {
    /**
     * Holding owner.scope's mutex makes uploads from the same owner run one after another.
     */
    suspend operator fun invoke() =
        owner.scope.withLock { uploadPhoto() }

    private suspend fun uploadPhoto() {
        // Declared outside try so the catch block can flag the placeholder if one was already
        // sent.
        var holder: Message? = null
        try {
            val cacheForFile = ImageCompressor.compress(
                AppContextHolder.getContext(), File(input.uri), owner.coroutineContext
            )
            val photo = Uri.fromFile(cacheForFile).toString()
            val compressedFullPath = cacheForFile.absolutePath
            // Decode only the bounds to get the aspect ratio, clamped to [0.5, 2]
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(File(compressedFullPath).absolutePath, options)
            // Width over height: 4000x1000 gives 4.0, clamped to 2.0; 1000x4000 gives 0.25, raised
            // to 0.5; 1200x900 stays 1.333.
            val ratio = min(max(options.outWidth.toFloat() / options.outHeight, 0.5f), 2.0f)
            // The placeholder carries the local file URI until the upload result replaces
            // mediaPath below.
            holder = owner.sendMessage(
                Message(
                    type = 2,
                    mediaPath = photo,
                    mediaAspectRatio = ratio
                )
            )

            if (owner.contact.isGroup) {
                ImageUploader.upload(BitmapFactory.decodeFile(cacheForFile.absolutePath), null)
            } else if (owner.currUser.pvPhotoLockEnabled) {
                val isSexy: Boolean = ServiceLocator.request { LoadGroupCoroutine(owner, 2).run() } as Boolean
                if (isSexy) {
                    if (!owner.currUser.filterPvNsfw) {
                        // This throw lands in the catch below, so the message is reported as
                        // failed like any other error.
                        throw FilterBlockedException(null)
                    }
                    ImageUploader.upload(
                        BitmapFactory.decodeFile(cacheForFile.absolutePath),
                        R.string.image_pv_private_message_not_allowed_nude
                    )
                }
            } else if (owner.currUser.filterPvNsfw) {
                ImageUploader.upload(BitmapFactory.decodeFile(cacheForFile.absolutePath), null)
            }

            val uploadContactFile = MultipartBody.Part.createFormData(
                "file",
                cacheForFile.name,
                cacheForFile.asRequestBody("image/*".toMediaTypeOrNull())
            )
            val uploadReceiverUid =
                MultipartBody.Part.createFormData("receiverUid", owner.contact.uid)
            val uriResBody: UriResBody = ServiceLocator.request {
                owner.postUfileUri(holder, uploadContactFile, uploadReceiverUid)
            } as UriResBody
            holder.mediaPath = uriResBody.uri
            owner.sendToServer(holder)
        } catch (e: Exception) {
            e.printStackTrace()
            // Delivery 5 is applied to a copy only when a placeholder exists, since failures
            // before sendMessage leave nothing to update.
            holder?.let { owner.updateMessageTime(it.copy(delivery = 5)) }

            // Without a placeholder, a message with a random uid addressed to the contact stands
            // in, so the status can still be built.
            val message = holder ?: Message(
                uid = UUID.randomUUID().toString(),
                receiverUid = owner.contact.uid
            )
            val status = StatusMessage(message, null, e.message, null, "", true, false, false)
            // ApiError supplies its own string resource and format args, while other exceptions
            // fall back to failed_to_upload_file with no args.
            owner.postResource(
                status,
                R.string.message_send_toserver_error,
                if (e is ApiError) e.error else R.string.failed_to_upload_file,
                *(if (e is ApiError) e.args else arrayOf()),
                showError = R.string.cancel
            )
        }

    }
}
