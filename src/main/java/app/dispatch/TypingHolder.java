package app.dispatch;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.WindowManager;

import app.ui.state.UiState;

/**
 * Keeps UiState's display values current: attached to the application context, it reads the
 * display refresh rate again after each configuration change. kind tells which holder App built.
 */
public final class TypingHolder implements ComponentCallbacks {
    public final int kind;
    private Context context;

    public TypingHolder(int kind) {
        this.kind = kind;
    }

    public void attach(Context context) {
        this.context = context.getApplicationContext();
        this.context.registerComponentCallbacks(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                UiState.refreshRate = display.getRefreshRate();
            }
        }
    }

    @Override
    public void onLowMemory() {
    }
}
