package scroll;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.jalriren.chat.dating.messenger.view.BlockUsersActivity;
import com.jalriren.chat.dating.messenger.view.RequestActivity;

/**
 * List scroll listener of the list screens: the divider under the title bar is shown only while
 * the list is scrolled away from its top (kind 1: blocked users, kind 2: message requests).
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View divider = kind == 1 ? ((BlockUsersActivity) target).binding.topLayer : ((RequestActivity) target).binding.y;
        divider.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
    }
}
