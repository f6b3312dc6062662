// Stand-in for material TextInputLayout's private text-watcher state (updateLabelState / counter / placeholder), merged by R8 into FieldTextWatcher (kind 0); only the members the merged branch names.
package textfield;

import android.text.Editable;
import android.widget.TextView;

public class TextInputLayoutState {
    /** restoringSavedState */
    public boolean Q0;
    /** counterEnabled */
    public boolean D;
    /** placeholderEnabled */
    public boolean L;
    public TextView counterView;
    public TextView placeholderView;
    public int counterMaxLength = -1;

    /** updateLabelState(animate, force) */
    public void t(boolean animate, boolean force) {
    }

    /** updateCounter(text) */
    public void n(Editable text) {
        if (counterView == null) return;
        int length = text == null ? 0 : text.length();
        counterView.setText(counterMaxLength > 0 ? length + " / " + counterMaxLength : String.valueOf(length));
    }

    /** updatePlaceholderText(text) */
    public void u(Editable text) {
        if (placeholderView == null) return;
        placeholderView.setVisibility(text == null || text.length() == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
