package gestures;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui2.BaseMediaAdapter;
import app.chat.ui2.ItemViewHolder;

import com.jalriren.chat.dating.messenger.model.entity.Item;

/**
 * Long-click listener; kind selects what the long press does on target.
 * Kind 1: a row of a checkable list starts or extends the selection with its item.
 */
public final class LongClickRouter implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 1: {
                ItemViewHolder holder = (ItemViewHolder) target;
                BaseMediaAdapter adapter = holder.adapter;
                int position = holder.getAdapterPosition();
                // Lists without check marks and rows that left the list keep the normal long press.
                if (!adapter.checkable || position == RecyclerView.NO_POSITION) {
                    return false;
                }
                holder.toggleChecked((Item) adapter.getItem(position), position);
                return true;
            }
            default:
                throw new IllegalStateException("No long-click action of kind " + kind);
        }
    }
}
