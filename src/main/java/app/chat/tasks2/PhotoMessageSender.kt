/*
 * Sends a picked video as a chat message: a thumbnail and aspect ratio are taken from the file, a
 * message is sent, and then the thumbnail and eight sampled frames go to ImageUploader. Which
 * upload path runs, if any, depends on whether the contact is a group and on the current user's
 * private-photo lock and NSFW filter settings. On success, the message is saved for user contacts
 * and queued for upload work. Any exception becomes an error resource posted with an OK button.
 */
package app.chat.tasks2

import android.graphics.Bitmap
import android.net.Uri
import app.chat.messages.ChatSocketHandler
import app.chat.messages.IncomingMessageAction
import app.image.ImageUploader
import app.media.MediaUtils
import app.errors.ApiError
import app.errors.FilterBlockedException
import app.network.ServiceLocator
import app.util2.AppContextHolder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Message
import java.io.File
import java.util.UUID
import kotlinx.coroutines.sync.withLock

private suspend fun ChatViewModel.sendPhoto(request: PhotoInput) {
    // The whole send, including the catch path, runs while holding the lock, so two sends for the
    // same chat cannot interleave.
    scope.withLock {
        // Holds the sent message so the catch block can tell whether the failure happened before
        // or after sendMessage.
        var t1: Message? = null
        try {
            val videoFile = File(request.uri)
            val videoPath = videoFile.absolutePath
            val aspectRatio = MediaUtils.getVideoAspectRatio(videoPath)
            val videoThumbnail = MediaUtils.getVideoThumbnail(videoFile, aspectRatio)
            val m = Message().apply {
                type = 6
                delivery = 6
                // mediaPath points at a temp file holding the thumbnail, while text carries the
                // video's absolute path.
                mediaPath = Uri.fromFile(
                    MediaUtils.saveBitmapToTempFile(
                        AppContextHolder.get(),
                        videoThumbnail
                    )
                ).toString()
                text = videoPath
                mediaAspectRatio = aspectRatio
            }
            val m4: Message = sendMessage(m)
            t1 = m4
            // Frame positions checked after the thumbnail
            val x: MutableList<Float> = ArrayList()
            // Eight positions, with 0.5 skipped, so each upload loop runs eight times after the
            // thumbnail.
            x.add(0.1f)
            x.add(0.2f)
            x.add(0.3f)
            x.add(0.4f)
            x.add(0.6f)
            x.add(0.7f)
            x.add(0.8f)
            x.add(0.9f)

            if (contact.isGroup) {
                ImageUploader.upload(videoThumbnail, null)
                var i2 = 0
                while (i2 < x.size) {
                    val bitmap: Bitmap = MediaUtils.getVideoFrame(videoPath, x[i2])
                    ImageUploader.upload(bitmap, null)
                    i2++
                }
            } else if (currUser.pvPhotoLockEnabled) {
                // LoadGroupCoroutine is run through ServiceLocator and its result is cast to
                // Boolean; when it is false, nothing is uploaded and the send still completes.
                val groupTypeRequiresPhotoSubscription =
                    ServiceLocator.execute { LoadGroupCoroutine(this, 2).run() } as Boolean
                if (groupTypeRequiresPhotoSubscription) {
                    if (currUser.filterPvNsfw) {
                        ImageUploader.upload(videoThumbnail, 2131952221)
                        var i = 0
                        while (i < x.size) {
                            val bitmap: Bitmap = MediaUtils.getVideoFrame(videoPath, x[i])
                            ImageUploader.upload(bitmap, 2131952221)
                            i++
                        }
                    } else {
                        // The lock requires a filter the user has turned off, so the catch block
                        // reports the send as an error.
                        throw FilterBlockedException(null)
                    }
                }
            } else if (currUser.filterPvNsfw) {
                ImageUploader.upload(videoThumbnail, null)
                var i = 0
                while (i < x.size) {
                    val bitmap: Bitmap = MediaUtils.getVideoFrame(videoPath, x[i])
                    ImageUploader.upload(bitmap, null)
                    i++
                }
            }
            m4.delivery = 6
            if (contact.isUser) {
                ChatSocketHandler.saveIncomingMessage(contact, m4)
            }
            enqueueUploadWork(m4)
        } catch (e: Exception) {
            e.printStackTrace()
            var m5: Message? = t1
            if (m5 != null) {
                // A message that was already sent is kept and updated as a copy with delivery 5.
                updateMessageTime(m5.copy(delivery = 5))
            }
            if (m5 == null) {
                // The failure came before sendMessage, so a fresh message with a random uid
                // addressed to the contact gives the error action a message to refer to.
                val m6 = Message()
                m6.uid = UUID.randomUUID().toString()
                m6.receiverUid = contact.uid
                m5 = m6
            }
            val incomingMessageAction: IncomingMessageAction =
                IncomingMessageAction(m5, null, e.message, null, "", true, false, false)
            // ApiError supplies its own text resource and format args; any other exception falls
            // back to OtherError with no args.
            val messageRes: Int =
                if (e is ApiError) {
                    e.messageRes
                } else {
                    R.string.OtherError
                }
            val strings: Array<Any> =
                if (e is ApiError) e.formatArgs as Array<Any> else emptyArray()
            postResource(incomingMessageAction, R.string.Error, messageRes, *strings, positiveButton = R.string.OK)
        }
    }
}

/** The send of a picked video (ChatActivity launches one per video): sendPhoto under the chat's lock. */
class PhotoMessageSender(private val owner: ChatViewModel, private val input: PhotoInput) {
    suspend operator fun invoke() = owner.sendPhoto(input)
}
