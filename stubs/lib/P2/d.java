// stand-in for AXEmojiView internals (JitPack, not served): the category bar over the emoji grid (selected tab B).
package P2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class d extends LinearLayout {
    public int B;
    public B_2 w;
    public M2.b_2 c;

    public d(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebuilds the tabs: one icon per category, the selected one fully opaque; a tap scrolls the
     * grid to that category.
     */
    public void e() {
        removeAllViews();
        H2.b_2[] categories = F2.a_2.l.b;
        for (int index = 0; index < categories.length; index++) {
            ImageView tab = new ImageView(getContext());
            if (categories[index].icon != 0) {
                tab.setImageResource(categories[index].icon);
            }
            tab.setAlpha(index == B ? 1f : 0.5f);
            final int category = index;
            tab.setOnClickListener(v -> {
                B = category;
                if (w != null && w.w != null && w.w.getAdapter() instanceof G2.k_2) {
                    G2.k_2 adapter = (G2.k_2) w.w.getAdapter();
                    if (category < adapter.i.size()) {
                        w.w.scrollToPosition(adapter.i.get(category));
                    }
                }
                e();
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
