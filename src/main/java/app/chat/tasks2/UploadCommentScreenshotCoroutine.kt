/*
 * Compresses the first selected image and uploads it as the multipart form field "file". On
 * success it posts a Resource carrying the server's text to [resultLiveData] and the returned
 * credit to CreditStore.credits. Any exception becomes an error Resource instead. An ApiError
 * keeps its own resource, message and arguments, while any other exception passes a constant in
 * place of errorRes.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import app.credits.CreditStore
import app.image.ImageCompressor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.network.ServiceLocator
import app.network.StoreApi
import app.util2.AppContextHolder
import com.jalriren.chat.dating.messenger.model.entity.CommentScreenshotResBody
import com.jalriren.chat.dating.messenger.model.entity.Resource
import app.errors.ApiError
import java.io.File

/** Compress+upload a comment screenshot, then publish outcome onto [resultLiveData]. */
suspend fun uploadCommentScreenshot(
    items: List<MediaItem>,
    viewModel: ProductViewModel,
    resultLiveData: MutableLiveData<Resource<Boolean>>
) {
    // items must be non-empty, because items[0] throws on an empty list and the catch below turns
    // that into the generic error.
    try {
        val original = AppContextHolder.getContext()
        val compressedFile = ImageCompressor.compress(
            original,
            File(items[0].uri),
            viewModel.dispatcher
        ) as File
        val filename: String = compressedFile.getName()
        val mediaType = "image/*".toMediaTypeOrNull()
        val body = compressedFile.asRequestBody(mediaType)
        val part = MultipartBody.Part.createFormData("file", filename, body)

        // The cast throws if the call returns any other type, and that failure also lands in the
        // generic error branch.
        val response = ServiceLocator.call {
            ServiceLocator.createService(StoreApi::class.java, timeout = 30L).uploadCommentScreenshot(part)
        } as CommentScreenshotResBody

        val msg = response.text
        resultLiveData.postValue(Resource.success(true, msg = msg))
        CreditStore.credits.postValue(response.credit)
    } catch (e: Exception) {
        val res: Resource<Boolean> = if (e is ApiError) {
            Resource.error(e.errorRes, e.message, e.formatArgs)
        } else {
            Resource.error(2131952184, null as String?)
        }
        resultLiveData.postValue(res)
    }
}
