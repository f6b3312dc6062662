/*
 * Handles a fragment result carrying screenshot items: reads the MediaItem list from the bundle,
 * starts UploadCommentScreenshotCoroutine in the owner's ProductViewModel scope with LiveData that
 * begins in the loading state, and observes that LiveData on the owner through ActivityObserver.
 */
package app.chat.appearance

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.tasks2.MediaItem
import app.chat.tasks2.ProductViewModel
import app.chat.tasks2.UploadCommentScreenshotCoroutine
import app.chat.ui.ActivityObserver
import app.util2.LiveDataBinder
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.launch
import messenger.contact.sync.BundleExtras

class ScreenshotPathsLoader(
   private val owner: PurchaseDialogFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // From API 33 the BundleExtras helper reads the list; older versions read the
        // "screenshotPath" key directly, and either may yield null.
        val screenshotPath = if (
            Build.VERSION.SDK_INT >= 33
        ) {
            BundleExtras.screenshotPaths(bundle)
        } else {
            bundle
                .getParcelableArrayList<MediaItem>("screenshotPath")
        }

        val viewModel = owner.viewModel.value as ProductViewModel

        val loading = MutableLiveData(Resource.loading<Boolean>())

        val coroutine = UploadCommentScreenshotCoroutine(
            screenshotPath = screenshotPath,
            viewModel = viewModel,
            loadResponse = loading
        )

        viewModel.viewModelScope.launch(
            viewModel.coroutineContext,
            block = coroutine
        )

        LiveDataBinder.observe(
            loading,
            owner,
            ActivityObserver(12, owner)
        )
    }
}
