package c3;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Action mode callback of the chat input when copy/paste is not allowed: the selection (variant 1)
 * and insertion (variant 2) toolbars are never created, so nothing can be copied, cut or pasted.
 */
public final class c_2 implements ActionMode.Callback {
    public final int variant;

    public c_2(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
