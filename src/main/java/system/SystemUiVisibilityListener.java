package system;

import android.view.View;

/**
 * Keeps overlay views (a viewer's app bar) in step with the system bars: they are shown while the
 * bars are visible and hidden while the screen is in full-screen mode.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View[] views;

    public SystemUiVisibilityListener(View[] views) {
        this.views = views;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        boolean fullscreen = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
        for (View view : views) {
            if (view != null) {
                view.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
            }
        }
    }
}
