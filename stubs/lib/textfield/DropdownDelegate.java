// Stand-in for material's internal DropdownMenuEndIconDelegate (exposed-dropdown end icon), merged by R8 into ViewClickRouter (kind 2); only the members the merged branch names.
package textfield;

import android.widget.AutoCompleteTextView;

public class DropdownDelegate {
    public AutoCompleteTextView autoCompleteTextView;

    /** Toggles the dropdown of the attached field. */
    public void handleClick() {
        AutoCompleteTextView view = autoCompleteTextView;
        if (view == null) return;
        if (view.isPopupShowing()) view.dismissDropDown(); else view.showDropDown();
    }
}
