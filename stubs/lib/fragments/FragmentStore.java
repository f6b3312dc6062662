// Stand-in for androidx.fragment.app.FragmentStore (package-private in the library), as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedFragmentInfo;

/** The fragments of one manager, looked up by their internal id. */
public final class FragmentStore {
    private final FragmentManager fragmentManager;

    public FragmentStore(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public Fragment findFragmentByWho(String who) {
        return LaunchedFragmentInfo.findFragmentByWho(fragmentManager, who);
    }
}
