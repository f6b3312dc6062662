// Stand-in for appcompat SearchView's private query-text watcher state, merged by R8 into FieldTextWatcher (kind 4); only the members the merged branch names.
package searchview;

import android.view.View;
import android.widget.TextView;

public class SearchViewState {
    /** mUserQuery */
    public CharSequence t0;
    /** mOldQueryText */
    public CharSequence s0;
    /** mSearchSrcTextView */
    public TextView I;
    /** mCloseButton */
    public View N;
    /** mVoiceButton */
    public View P_3;
    /** mVoiceButtonEnabled, mIconifiedByDefault / iconified */
    public boolean r0;
    public boolean k0;
    /** mOnQueryChangeListener */
    public QueryListener g0;

    /** updateSubmitButton(hasText) */
    public void y(boolean hasText) {
    }

    /** updateCloseButton() */
    public void u() {
        if (N != null) N.setVisibility(I != null && I.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /** updateSubmitArea() */
    public void x() {
    }

    public interface QueryListener {
        /** onQueryTextChange(newText) */
        boolean u(String newText);
    }
}
