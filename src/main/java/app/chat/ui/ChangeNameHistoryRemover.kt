/*
 * Deletes one entry from a saved suggestion history when invoked with that entry's text. Kind 0
 * edits "bioHistory" and any other kind edits "nameHistory". The stored set is copied, the value
 * is removed, and the set is written back. The matching field's text is then set again with the
 * cursor at its end.
 */
package app.chat.ui

import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.view.ChangeNameActivity

class ChangeNameHistoryRemover(val activity: ChangeNameActivity,
                               val kind: Int) : (String) -> Unit {

    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                activity.viewModel
                val bioHistory = HashSet(PrefsHolder.prefs.getStringSet("bioHistory", HashSet<String>()) as Set<String>)
                // Removing a value that is not in the set leaves it unchanged, but the set is
                // still written back.
                bioHistory.remove(value)
                PrefsHolder.prefs.edit().putStringSet("bioHistory", bioHistory).apply()

                // setting the same text again refreshes the suggestions
                val text = activity.binding.bioField.text
                activity.binding.bioField.setText(text)
                // The cursor is moved to the end because setText places it at the start.
                activity.binding.bioField.setSelection(text.length)
            }
            else -> {
                activity.viewModel
                val nameHistory = HashSet(PrefsHolder.prefs.getStringSet("nameHistory", HashSet<String>()) as Set<String>)
                nameHistory.remove(value)
                PrefsHolder.prefs.edit().putStringSet("nameHistory", nameHistory).apply()

                // setting the same text again refreshes the suggestions
                val text = activity.binding.nameField.text
                activity.binding.nameField.setText(text)
                activity.binding.nameField.setSelection(text.length)
            }
        }
    }

}
