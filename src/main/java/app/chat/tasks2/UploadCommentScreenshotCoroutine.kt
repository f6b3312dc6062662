package app.chat.tasks2

import androidx.lifecycle.I_2
import app.network.ServiceLocator
import app.network.StoreApi
import app.util2.AppContextHolder
import app.util2.MediaTypes
import app.util2.MultipartParts
import com.jalriren.chat.dating.messenger.model.entity.CommentScreenshotResBody
import com.jalriren.chat.dating.messenger.model.entity.Resource
import errors.ApiError
import java.io.File
import state.SharedState

/** Compress+upload a comment screenshot, then publish outcome onto [resultLiveData]. */
suspend fun uploadCommentScreenshot(
    items: List<PhotoInput>,
    viewModel: ProductViewModel,
    resultLiveData: I_2<Resource<Boolean>>
) {
    try {
        val original = AppContextHolder.getContext()
        // Only the first item is uploaded; an empty list throws IndexOutOfBoundsException and ends
        // in the generic error branch.
        val compressedFile = h8.c_2.a(
            original,
            File(items[0].path),
            viewModel.dispatcher
        ) as File
        val filename: String = compressedFile.getName()
        val mediaType: w9.u_2 = MediaTypes.parse("image/*")
        val body = O9.J(mediaType, compressedFile, 1)
        val part = MultipartParts.createFormData("file", filename, body)

        val response = ServiceLocator.call {
            ServiceLocator.createService(StoreApi::class.java, timeout = 30L).uploadCommentScreenshot(part)
        } as CommentScreenshotResBody

        val msg = response.text
        resultLiveData.i(Resource.success(true, message = msg))
        // Credit is published only after success is posted, so a failed upload leaves
        // SharedState.credit unchanged.
        SharedState.credit.i(response.credit)
    } catch (e: Exception) {
        // Every Exception is caught, so non-API failures such as file errors still reach
        // resultLiveData.
        val res = if (e is ApiError) {
            Resource.error(e.errorRes, e.message, *e.formatArgs)
        } else {
            Resource.error(2131952184, null as String?)
        }
        resultLiveData.i(res)
    }
}
