// stand-in for AXEmojiView internals (JitPack, not served): keeps the category bar on the category being scrolled through.
package P2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class A_2 extends RecyclerView.OnScrollListener {
    public final B_2 emojiView;

    public A_2(B_2 emojiView) {
        this.emojiView = emojiView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int first;
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            first = positions.length > 0 ? positions[0] : 0;
        } else if (manager instanceof LinearLayoutManager) {
            first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        } else {
            return;
        }
        G2.k_2 adapter = (G2.k_2) recyclerView.getAdapter();
        if (adapter == null || adapter.i == null || emojiView.c == null) {
            return;
        }
        int category = 0;
        for (int index = 0; index < adapter.i.size(); index++) {
            if (adapter.i.get(index) <= first) {
                category = index;
            }
        }
        if (emojiView.c.B != category) {
            emojiView.c.B = category;
            emojiView.c.e();
        }
    }
}
