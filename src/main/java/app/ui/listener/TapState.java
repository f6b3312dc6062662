// Stand-in for a library's internal tap-timing state that R8 merged into ChatTouchListener's last branch; no app code creates one.
package app.ui.listener;

/**
 * Time of the last release and whether the next release counts as part of a quick tap series.
 */
public final class TapState {
    public long lastTime;
    public boolean armed;

    /**
     * Ends the current tap series.
     */
    public void reset() {
        this.armed = false;
    }
}
