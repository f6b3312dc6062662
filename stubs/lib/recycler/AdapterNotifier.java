// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter with its change observable, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter whose change notifications are reached through observable. */
public abstract class AdapterNotifier<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Observable observable = new Observable();

    /** Forwards range changes to the adapter's registered observers. */
    public final class Observable {
        public void notifyRangeInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        public void notifyRangeRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }

        public void notifyMoved(int fromPosition, int toPosition) {
            notifyItemMoved(fromPosition, toPosition);
        }

        public void notifyRangeChanged(int position, int count, Object payload) {
            notifyItemRangeChanged(position, count, payload);
        }
    }
}
