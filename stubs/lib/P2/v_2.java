// stand-in for AXEmojiView internals (JitPack, not served): slides the category bar away while the grid scrolls down and back when it scrolls up.
package P2;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class v_2 extends RecyclerView.OnScrollListener {
    public final View header;
    public final int hideOffset;
    public final int threshold;
    public final ValueAnimator a;
    public long f;
    public int e;
    public long g;
    public boolean c;
    private float from;
    private float to;

    public v_2(View header, int hideOffset, int threshold) {
        this.header = header;
        this.hideOffset = hideOffset;
        this.threshold = threshold;
        this.a = ValueAnimator.ofFloat(0f, 1f);
        this.a.addUpdateListener(animation ->
                header.setTranslationY(from + (to - from) * animation.getAnimatedFraction()));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!c) {
            return;
        }
        if (dy > threshold && header.getTranslationY() == 0f) {
            slideTo(hideOffset);
        } else if (dy < -threshold && header.getTranslationY() != 0f) {
            slideTo(0f);
        }
    }

    private void slideTo(float target) {
        a.cancel();
        from = header.getTranslationY();
        to = target;
        a.start();
    }
}
