package H1;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.jalriren.chat.dating.messenger.view.component.SpeedyLinearLayoutManager;

import kotlin.jvm.functions.Function1;

/**
 * Smooth scroller of SpeedyLinearLayoutManager: while the manager's smoothScrollEnabled is set it
 * moves at scrollSpeedMs per inch; when it stops, the manager's smoothScroller callback runs.
 */
public final class SpeedyScroller extends LinearSmoothScroller {
    public final SpeedyLinearLayoutManager layoutManager;
    public final int kind;

    public SpeedyScroller(SpeedyLinearLayoutManager layoutManager, Context context, int kind) {
        super(context);
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        if (layoutManager.smoothScrollEnabled) {
            return (float) layoutManager.scrollSpeedMs / displayMetrics.densityDpi;
        }
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Function1 callback = layoutManager.smoothScroller;
        if (callback != null) {
            callback.invoke(this);
        }
    }
}
