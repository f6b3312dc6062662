/*
 * Handles clicks on the change-name screen, with the action number choosing the behaviour: 0 goes
 * back, 1 clears the name field, 2 clears the bio field, and any other value saves. Saving reads
 * the name, bio and private flag from the binding. It then records the trimmed name and bio in the
 * "nameHistory" and "bioHistory" preference sets, which ChangeNameHistoryRemover also edits.
 * Finally it either posts an error to the view model's data or posts loading and launches
 * SaveSessionCoroutine.
 */
package app.chat.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.chat.tasks2.EmptyNameError
import app.chat.tasks2.SaveSessionCoroutine
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.view.ChangeNameActivity
import kotlinx.coroutines.launch

class ChangeNameClickListener(val activity: ChangeNameActivity,
                              val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                activity.binding.nameField.setText("")
            }
            2 -> {
                activity.binding.bioField.setText("")
            }
            else -> {
                val viewModel = activity.getViewModel()

                val name = activity.binding.nameField.text.toString()

                val bio = activity.binding.bioField.text.toString()

                val isPrivate = activity.binding.radioButton.isChecked

                val nameEditText = name.trim()
                // The stored set is copied into a new HashSet and edited there, so the instance
                // returned by getStringSet is never changed.
                val newName = HashSet(PrefsHolder.prefs.getStringSet("nameHistory", HashSet<String>()) as Set<String>)

                // This caps the history at five: at five or more entries one is removed before a
                // non-blank new one is added.
                if (nameEditText.isNotEmpty() && newName.size >= 5) {
                    // last() follows HashSet iteration order, so which entry is dropped does not
                    // depend on when it was added.
                    newName.remove(newName.last())
                }

                if (nameEditText.isNotEmpty()) newName.add(nameEditText)

                // apply() writes asynchronously, and the history is saved before the name check
                // below, so it persists even when saving is rejected.
                PrefsHolder.prefs.edit().putStringSet("nameHistory", newName).apply()

                val bioEditText = bio.trim()
                val bioHistory = HashSet(PrefsHolder.prefs.getStringSet("bioHistory", HashSet<String>()) as Set<String>)

                // Unlike the name history, the cap and the add here run without a blank check, so
                // a blank bio is stored in its trimmed form.
                if (bioHistory.size >= 5) {
                    bioHistory.remove(bioHistory.last())
                }

                bioHistory.add(bioEditText)

                PrefsHolder.prefs.edit().putStringSet("bioHistory", bioHistory).apply()

                // This is the same test as nameEditText being empty; a blank name posts an error
                // with EmptyNameError and launches no save.
                if (name.trim().length == 0) {
                    viewModel.data.setValue(Resource.error(2131952122, null, data = EmptyNameError()))
                } else {
                    // Loading is posted before the launch, so observers see it before any result
                    // the save coroutine posts.
                    viewModel.data.setValue(Resource.loading<Any>())
                    // The save runs on the view model's dispatcher inside viewModelScope, so it is
                    // cancelled if the view model is cleared.
                    viewModel.viewModelScope.launch(viewModel.dispatcher,
                            block = { SaveSessionCoroutine(viewModel, name, bio, isPrivate).invoke() })
                }
            }
        }
    }

}
