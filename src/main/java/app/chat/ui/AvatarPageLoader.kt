/*
 * Reads the pager's current page index and launches RemoveAvatarCoroutine with it on the view
 * model's scope and dispatcher. The coroutine gets a fresh LiveData, which AvatarResourceObserver
 * then watches for that same page.
 */
package app.chat.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.ObserveUtils
import app.chat.tasks2.RemoveAvatarCoroutine
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.view.AvatarActivity
import kotlinx.coroutines.launch

/**
 * 读取 ViewPager 当前页下标，启动视图模型任务并观察结果。
 */
class AvatarPageLoader(private val activity: AvatarActivity) : Function0<Unit> {
    override fun invoke() {
        val page = activity.binding.pager.getCurrentItem()
        val viewModel = activity.viewModel
        // The LiveData holds a loading resource until the coroutine writes its result.
        val liveData = MutableLiveData<Resource<List<String>>>(Resource.loading())
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = RemoveAvatarCoroutine(liveData, page, null))
        ObserveUtils.observe(liveData, activity, AvatarResourceObserver(activity, page))
    }
}
