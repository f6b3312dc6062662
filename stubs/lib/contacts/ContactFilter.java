// Stand-in for the country-code picker library's internal country list adapter (search field filter), merged by R8 into FieldTextWatcher (kind 1); only the members the merged branch names.
package contacts;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class ContactFilter {
    public View emptyView;
    public View clearView;
    public List<String> all = new ArrayList<>();
    public List<String> results = new ArrayList<>();
    private Runnable onRefresh;

    public ContactFilter(View emptyView, View clearView, Runnable onRefresh) {
        this.emptyView = emptyView;
        this.clearView = clearView;
        this.onRefresh = onRefresh;
    }

    /** Entries whose lower-cased text contains the query. */
    public List<String> filter(String query) {
        List<String> out = new ArrayList<>();
        for (String s : all) if (s.toLowerCase().contains(query)) out.add(s);
        return out;
    }

    /** Redraws the list. */
    public void refresh() {
        if (onRefresh != null) onRefresh.run();
    }
}
