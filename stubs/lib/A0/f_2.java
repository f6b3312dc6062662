// stand-in for AXEmojiView internals (JitPack, not served): posted once the popup view is attached; variant 12 starts the popup layout closed.
package A0;

import com.aghajari.emojiview.view.AXEmojiPopupLayout;

public final class f_2 implements Runnable {
    public final int variant;
    public final Object target;

    public f_2(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void run() {
        ((AXEmojiPopupLayout) this.target).dismiss();
    }
}
