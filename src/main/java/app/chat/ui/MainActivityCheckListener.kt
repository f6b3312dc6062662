/*
 * Handles switch changes on the main screen, either by saving one of three lock settings or by
 * relaying the change to another listener. For actions 0 to 2 it creates a fresh status LiveData
 * that starts as loading. It then launches the matching save in the view model's scope and
 * observes that LiveData with a MainActivityObserver. The observer's mode number differs per
 * action: 2, 4 or 3. The checked state is sent as a byte, 1 for on and 0 for off. Any other action
 * reads a listener field declared on Chip from host by reflection and forwards the event to it.
 */
package app.chat.ui

import android.view.KeyEvent
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData as I_2
import androidx.lifecycle.viewModelScope
import app.chat.tasks2.PvLockSettingsUpdater
import app.chat.tasks2.PvPhotoLockSettingsUpdater
import app.chat.tasks2.saveLockSettings
import app.util2.LiveDataObserver
import com.google.android.material.chip.Chip
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.view.MainActivity
import kotlinx.coroutines.launch

class MainActivityCheckListener(
    val host: KeyEvent.Callback,
    val action: Int
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // action is fixed at construction, so an instance always runs the same branch. Actions 0
        // to 2 need host to be a MainActivity, and the last branch needs host to be a Chip; a
        // mismatch throws when the cast or the field read runs.
        when (action) {
            0 -> {
                val activity = host as MainActivity
                val viewModel = activity.getViewModel()
                val statusLiveData = I_2<Resource<Boolean>>(Resource.loading())
                val scope = viewModel.viewModelScope
                scope.launch(viewModel.coroutineContext) {
                    PvLockSettingsUpdater(viewModel, statusLiveData, (if (isChecked) 1 else 0).toByte()).execute()
                }
                // Every toggle makes a new LiveData and a new observer, so results from earlier
                // toggles stay on their own LiveData and do not reach this observer.
                LiveDataObserver.observe(statusLiveData, activity, MainActivityObserver(activity, 2))
            }
            1 -> {
                val activity = host as MainActivity
                val viewModel = activity.getViewModel()
                val statusLiveData = I_2<Resource<Boolean>>(Resource.loading())
                val scope = viewModel.viewModelScope
                scope.launch(viewModel.coroutineContext) {
                    PvPhotoLockSettingsUpdater(viewModel, statusLiveData, (if (isChecked) 1 else 0).toByte()).execute()
                }
                LiveDataObserver.observe(statusLiveData, activity, MainActivityObserver(activity, 4))
            }
            2 -> {
                val activity = host as MainActivity
                val viewModel = activity.getViewModel()
                val statusLiveData = I_2<Resource<Boolean>>(Resource.loading())
                val scope = viewModel.viewModelScope
                scope.launch(viewModel.coroutineContext) {
                    viewModel.saveLockSettings(statusLiveData, (if (isChecked) 1 else 0).toByte())
                }
                LiveDataObserver.observe(statusLiveData, activity, MainActivityObserver(activity, 3))
            }
            else -> {
                // Forward to the chip's own listener, if one is set
                val listener = Chip::class.java.getDeclaredField("onCheckedChangeListener").apply { isAccessible = true }.get(host) as CompoundButton.OnCheckedChangeListener?
                listener?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
