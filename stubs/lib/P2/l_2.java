// stand-in for AXEmojiView internals (JitPack, not served): records the selected page of the pager (B).
package P2;

import androidx.viewpager.widget.ViewPager;

public final class l_2 extends ViewPager.SimpleOnPageChangeListener {
    public final p_2 pager;
    public final int variant;

    public l_2(p_2 pager, int variant) {
        this.pager = pager;
        this.variant = variant;
    }

    @Override
    public void onPageSelected(int position) {
        pager.B = position;
    }
}
