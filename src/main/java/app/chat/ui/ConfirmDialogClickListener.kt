/*
 * Handles a confirm click on a checkbox dialog. It runs onDone, then reads the checkbox state and
 * the forward message text. It launches BroadcastMessageTask on the view model's scope with the
 * checked list, that text, the checkbox state and a LiveData that starts as loading. It then
 * observes that LiveData with ResourceStatusObserver, which receives the same checked list.
 */
package app.chat.ui

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import databinding.CheckBoxDialogBinding
import app.util2.LiveDataBinder
import app.chat.tasks2.BaseViewModel
import app.chat.tasks2.BroadcastMessageTask
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.launch

/**
 * 确认对话框点击处理：执行回调，按复选框状态启动视图模型任务并观察结果。
 */
class ConfirmDialogClickListener(
    private val onDone: () -> Unit,
    private val viewModel: BaseViewModel,
    private val checkedList: List<Any>,
    private val viewBinding: CheckBoxDialogBinding,
    private val owner: BaseContactActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // onDone runs before the task starts, whatever the checkbox state.
        this.onDone()
        // The state is read at click time, so the task gets the choice made when the user
        // confirmed.
        val isChecked = (this.viewBinding.checkBox as MaterialCheckBox).isChecked
        // The string is resolved before launch and handed to the coroutine as a plain value.
        val forwardMsg = this.owner.getString(R.string.msg_forward)
        val liveData = MutableLiveData<Resource<Any>>(Resource.loading())
        this.viewModel.viewModelScope.launch(
            this.viewModel.dispatcher,
            block = { BroadcastMessageTask(
                this@ConfirmDialogClickListener.viewModel, checkedList as List<Contact>, forwardMsg, liveData, isChecked
            ).run() }
        )
        LiveDataBinder.observe(liveData, this.owner, ResourceStatusObserver(this.owner, this.checkedList, 1))
    }
}
