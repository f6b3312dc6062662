package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that uploads the picked rating screenshot (ScreenshotPathsLoader): runs
 * uploadCommentScreenshot on the first picked item; a missing list counts as empty.
 */
class UploadCommentScreenshotCoroutine(
    private val screenshotPath: List<MediaItem>?,
    private val viewModel: ProductViewModel,
    private val loadResponse: MutableLiveData<Resource<Boolean>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        uploadCommentScreenshot(screenshotPath ?: emptyList(), viewModel, loadResponse)
    }
}
