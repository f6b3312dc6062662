// Stand-in for material's internal ClearTextEndIconDelegate (TextInputLayout clear-text end icon), merged by R8 into ViewClickRouter (kind 1); only the members the merged branch names.
package textfield;

import android.widget.EditText;

public class ClearTextDelegate {
    public EditText editText;

    /** Refreshes the end icon after the text changed (the clear icon hides on empty text). */
    public void refreshState() {
    }
}
