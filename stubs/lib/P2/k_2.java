// stand-in for AXEmojiView internals (JitPack, not served): the pager's ViewPager; its page listeners are kept in m0.
package P2;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public final class k_2 extends ViewPager {
    public final p_2 pager;
    public ArrayList<ViewPager.OnPageChangeListener> m0;

    public k_2(p_2 pager, Context context) {
        super(context);
        this.pager = pager;
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (m0 != null) {
                    for (ViewPager.OnPageChangeListener listener : m0) {
                        listener.onPageSelected(position);
                    }
                }
            }
        });
    }
}
