/*
 * Host contexts implement this so ProductListFragment can keep them as its listener after
 * onAttach; onComplete takes no arguments.
 */
package app.chat.appearance;

public interface ResultListener {
    void onComplete();
}
