// stand-in for AXEmojiView internals (JitPack, not served): keyboard height of the popup's window (window height minus its visible part).
package P2;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.aghajari.emojiview.view.AXEmojiPopupLayout;

public final class r_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AXEmojiPopupLayout popupLayout;
    public int keyboardHeight;

    public r_2(AXEmojiPopupLayout popupLayout) {
        this.popupLayout = popupLayout;
        popupLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        popupLayout.getWindowVisibleDisplayFrame(visible);
        int height = popupLayout.getRootView().getHeight();
        keyboardHeight = Math.max(0, height - visible.bottom);
    }
}
