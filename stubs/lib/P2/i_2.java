// stand-in for AXEmojiView internals (JitPack, not served): child layout params of the emoji view (left, top, width, height).
package P2;

import android.widget.FrameLayout;

public final class i_2 extends FrameLayout.LayoutParams {
    public i_2(int left, int top, int width, int height) {
        super(width, height);
        this.leftMargin = left;
        this.topMargin = top;
    }
}
