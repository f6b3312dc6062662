// Stand-in for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo (package-private in the library), as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package androidx.fragment.app;

/** A copy of the manager's record of a fragment's startActivityForResult request. */
public final class LaunchedFragmentInfo {
    public final String mWho;
    public final int mRequestCode;

    private LaunchedFragmentInfo(String who, int requestCode) {
        this.mWho = who;
        this.mRequestCode = requestCode;
    }

    /** Takes the manager's most recently launched request, or null when there is none. */
    public static LaunchedFragmentInfo pollLast(FragmentManager fragmentManager) {
        FragmentManager.LaunchedFragmentInfo info = fragmentManager.mLaunchedFragments.pollLast();
        return info == null ? null : new LaunchedFragmentInfo(info.mWho, info.mRequestCode);
    }

    /** The manager's active fragment with this internal id, or null. */
    public static Fragment findFragmentByWho(FragmentManager fragmentManager, String who) {
        return fragmentManager.findFragmentByWho(who);
    }
}
