// Stand-in for material's internal PasswordToggleEndIconDelegate (TextInputLayout password toggle), merged by R8 into ViewClickRouter (kind 3); only the members the merged branch names.
package textfield;

import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText editText;

    /** Refreshes the toggle icon's checked state after the transformation changed. */
    public void refreshState() {
    }
}
