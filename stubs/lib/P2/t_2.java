// stand-in for AXEmojiView internals (JitPack, not served): the popup's content view holding the pager.
package P2;

import android.widget.FrameLayout;

import com.aghajari.emojiview.view.AXEmojiPopupLayout;

public final class t_2 extends FrameLayout {
    public final AXEmojiPopupLayout popupLayout;
    public final p_2 pager;

    public t_2(AXEmojiPopupLayout popupLayout, p_2 pager) {
        super(popupLayout.getContext());
        this.popupLayout = popupLayout;
        this.pager = pager;
        if (pager.getParent() == null) {
            addView(pager);
        }
        popupLayout.addView(this);
    }
}
