package app.image

import android.graphics.Bitmap
import app.chat.tasks.TaskContinuation
import app.common.ContextProvider
import app.model.ModelSource
import app.model.ViewRef
import app.options.DetectorOptions
import app.util2.AppContextHolder
import app.work.ContactUpdate
import custom.labeler.ImageLabelerTask
import custom.labeler.LabelerTaskFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException

/**
 * The picture check before an upload: the custom labeler (custom.labeler) labels the bitmap and
 * the first label decides (TaskContinuation kind 4). Categories 1, 3 and 4 refuse the picture with
 * messageRes, or, when that is null, with the lock messages, setting nsfwLockTime.
 */
object ImageUploader {
    private val labeler: ImageLabelerTask by lazy {
        val factory = LabelerTaskFactory(ContextProvider(AppContextHolder.get()))
        factory.get(DetectorOptions(ModelSource("labeler.tflite", null), 0.5f, 1)) as ImageLabelerTask
    }

    suspend fun upload(bitmap: Bitmap, messageRes: Int?) {
        suspendCancellableCoroutine<Any?> { continuation ->
            labeler.refCount.incrementAndGet()
            val detect = Callable { labeler.detectLabels(ImageFrame(bitmap, 0)) }
            labeler.scheduleTask(Dispatchers.IO.asExecutor(), detect, ViewRef()).onComplete(ContactUpdate.executor) { task ->
                labeler.refCount.decrementAndGet()
                if (task.isSuccessful) TaskContinuation(messageRes, 4, continuation).invoke(task.result)
                else continuation.resumeWithException(task.exception ?: CancellationException())
            }
        }
    }
}
