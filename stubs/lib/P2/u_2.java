// stand-in for AXEmojiView internals (JitPack, not served): the emoji grid (a RecyclerView that knows its emoji view, c1).
package P2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class u_2 extends RecyclerView {
    public B_2 c1;

    public u_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a scroll listener (the library's short name for addOnScrollListener).
     */
    public void h(RecyclerView.OnScrollListener listener) {
        addOnScrollListener(listener);
    }
}
