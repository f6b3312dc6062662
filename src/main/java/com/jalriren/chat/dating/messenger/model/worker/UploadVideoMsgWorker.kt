/*
 * Uploads a video message and its thumbnail as a WorkManager coroutine job, then hands the sent
 * message to the chat socket or the local store. The message and contact arrive as JSON in the
 * input data, and message.text and message.mediaPath hold local file URIs until the upload
 * replaces them. While the video streams, each progress callback rebuilds the foreground
 * notification through createForegroundInfo, which also carries a cancel action. Errors with a
 * user-facing message end the work with a notification and a failed-message action; other
 * exceptions ask WorkManager to retry.
 */
package com.jalriren.chat.dating.messenger.model.worker

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.chat.messages.ChatSocketHandler
import app.chat.messages.IncomingMessageAction
import com.google.gson.Gson
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.UriResBody
import app.errors.ApiError
import app.errors.ApiException
import app.errors.AuthException
import app.errors.FilterBlockedException
import app.errors.InterruptedRequestException
import app.errors.NetworkException
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.random.Random
import app.network.FileRequestBody
import app.network.ServiceLocator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.util2.NotificationHelper
import app.util2.ObjectBoxHolder

class UploadVideoMsgWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Parsed once on first use and shared by doWork and createForegroundInfo, which takes its
     * notification id from message.id.
     */
    val message by lazy {
        Gson().fromJson(inputData.getString("messageJson"), Message::class.java)
    }
    private val title by lazy { appContext.getString(R.string.upload_video_queue_notification_title) }
    private val channelId by lazy { appContext.getString(R.string.upload_channel) }
    private val cancelLabel by lazy { appContext.getString(R.string.cancel_upload) }
    /**
     * Targets this worker's own id, so the notification's cancel button stops this upload.
     */
    private val cancelIntent by lazy {
        WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)
    }

    var uploadProgress: Long = 0L

    override suspend fun doWork(): Result {
        try {
            val contact = Gson().fromJson(inputData.getString("contactJson"), Contact::class.java)

            // Before the upload, text holds the local video URI and mediaPath holds the thumbnail
            // URI. path!! throws if either URI has no path.
            val videoFile = File(Uri.parse(message.text).path!!)
            val thumbFile = File(Uri.parse(message.mediaPath).path!!)

            uploadProgress = 0L
            // Each progress value goes to setForegroundAsync, so the ongoing notification's bar,
            // whose maximum is 100, follows the upload.
            val videoPart = MultipartBody.Part.createFormData(
                "file",
                videoFile.name,
                FileRequestBody("video/*".toMediaType(), videoFile) { progress ->
                    setForegroundAsync(createForegroundInfo(progress))
                }
            )
            val thumbPart = MultipartBody.Part.createFormData(
                "thumbFile",
                thumbFile.name,
                thumbFile.asRequestBody("image/*".toMediaType())
            )

            val response = ServiceLocator.execute {
                ServiceLocator.api.uploadVideoMsg(contact, message, videoPart, thumbPart)
            } as UriResBody

            // Replaces the local references with the server uri and clears text, so the sent or
            // stored message no longer points at device files.
            message.mediaPath = response.uri
            message.delivery = 2
            message.text = ""

            val socket = ChatSocketHandler.socket
            // A connected one-to-one chat goes through the socket: edits use onMessageEdited and
            // new messages use saveOutgoingMessage. Without a connection, the message is only
            // written to the ObjectBox Message box. Groups need a live socket, and every other
            // case fails.
            if (contact.isUser && socket?.connected() == true) {
                val id = message.id

                if (message.edited)
                    ChatSocketHandler.onMessageEdited(contact, message)
                else
                    ChatSocketHandler.saveOutgoingMessage(message, contact, id)

                return Result.success()
            } else if (contact.isUser) {
                ObjectBoxHolder.store.boxFor(Message::class.java).put(message)
                return Result.success()
            } else if (contact.isGroup && socket?.connected() == true) {
                ChatSocketHandler.sendGroupMessage(message)
                return Result.success()
            } else if (contact.isGroup)
                return Result.failure()
            else
                return Result.failure()

        } catch (t: Exception) {
            t.printStackTrace()
            return when (t) {
                is CancellationException -> Result.failure()

                // errors that carry a user-facing message: stop the work, notify and report the failed message
                is NetworkException, is ApiException, is AuthException, is InterruptedRequestException, is FilterBlockedException -> {
                    val appContext = applicationContext
                    // Each listed type is cast to ApiError to read its string resource.
                    val errorMessage = appContext.getString((t as ApiError).messageResId)
                    val workManager = WorkManager.getInstance(appContext)

                    // message.uid must be a UUID string, and it is used as the WorkManager id of
                    // the work to cancel.
                    workManager.cancelWorkById(UUID.fromString(message.uid))

                    val notificationManager: NotificationManager =
                        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // A random id, so one failure notification usually does not replace another.
                    val notificationId = -Random.nextInt()
                    val channel = channelId

                    val notification = NotificationCompat.Builder(appContext, channel).run {
                        setContentTitle(title)
                        setContentText(errorMessage)
                        setOngoing(false)
                        setSmallIcon(android.R.drawable.stat_sys_warning)
                        build()
                    }
                    notificationManager.notify(notificationId, notification)

                    // Emits the failed message with edit and delete labels and the error text, so
                    // the chat flow's listeners learn of the failure.
                    ChatSocketHandler.messageChannel.emit(
                        IncomingMessageAction(
                            message,
                            appContext.getString(R.string.edit),
                            errorMessage,
                            appContext.getString(R.string.delete),
                            "",
                            savable = true,
                            deletable = false,
                            subscribable = false
                        )
                    )
                    Result.failure()
                }
                else -> Result.retry()
            }
        }
    }

    override suspend fun getForegroundInfo() = createForegroundInfo(0)

    fun createForegroundInfo(progress: Int): ForegroundInfo {
        val channeId = channelId
        val notification = NotificationCompat.Builder(applicationContext, channeId).run {
            setContentTitle(title)
            setOngoing(true)
            setProgress(100, progress, false)
            setSmallIcon(android.R.drawable.stat_sys_upload)
            addAction(
                android.R.drawable.ic_delete,
                cancelLabel,
                cancelIntent
            )
            build()
        }

        // From Android Q onward, the data-sync foreground type is declared. The id is message.id
        // narrowed to Int.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        ForegroundInfo(message.id.toInt(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        else
            ForegroundInfo(message.id.toInt(), notification)
    }

    /**
     * Runs at construction and creates the app's alert channel each time a worker is built.
     */
    init {
        NotificationHelper.createAlertChannel(applicationContext)
    }
}
