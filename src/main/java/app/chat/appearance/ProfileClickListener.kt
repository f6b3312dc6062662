/*
 * Handles clicks in EditProfileDialog, with the action chosen by mode. Mode 0 dismisses the
 * dialog, 1 submits the profile, 2 clears the name field and any other value clears the bio field.
 * Submitting reads name, bio and the radio button, and rejects a blank name at once with an error
 * Resource. Otherwise it launches updateOwnerUserJob in the view model's scope.
 */
package app.chat.appearance

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.tasks2.EmptyNameError
import app.chat.tasks2.SavedStateLoadViewModel
import app.chat.tasks2.updateOwnerUserJob
import app.chat.ui.ActivityObserver
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.launch

class ProfileClickListener(val owner: EditProfileDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> owner.dismiss()

            1 -> {
                // The cast throws ClassCastException if the dialog's view model is of another
                // type.
                val viewModel = owner.viewModel.value as SavedStateLoadViewModel
                val name = owner.binding.nameField.text.toString()
                val bio = owner.binding.bioField.text.toString()
                val allowFriends = owner.binding.radioButton.isChecked
                val result = Resource.loading<Any>()
                val updateResultLiveData = MutableLiveData(result)
                // trim makes a name of only spaces count as empty, so no job is launched for it.
                if (name.trim().isEmpty()) {
                    updateResultLiveData.setValue(Resource.error(2131952122, null, data = EmptyNameError()))
                } else {
                    viewModel.viewModelScope.launch(
                        viewModel.coroutineContext,
                        block = { updateOwnerUserJob(viewModel, updateResultLiveData, name, bio, allowFriends) }
                    )
                }
                // Observing after setValue still delivers the error, because LiveData hands its
                // latest value to a newly active observer. The observer is tied to the dialog's
                // view lifecycle.
                updateResultLiveData.observe(owner.viewLifecycleOwner, ActivityObserver(9, owner))
            }

            2 -> owner.binding.nameField.setText("")

            else -> owner.binding.bioField.setText("")
        }
    }
}
