// stand-in for AXEmojiView internals (JitPack, not served): adapter of the emoji grid; o() rebuilds the rows from the categories.
package G2;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows the recent emoji (f) and then every emoji of the categories (d), one per cell; a tap goes
 * to the emoji listener (g).
 */
public final class k_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<String> h;
    public ArrayList<Integer> i;
    public H2.b_2[] d;
    public M2.b_2 e;
    public app.chat.emoji.EmojiHistory f;
    public K3.n_2 g;

    /**
     * Rebuilds the cell list: h holds the emoji, i the index of the first cell of each category.
     */
    public void o() {
        h.clear();
        i.clear();
        if (f != null) {
            h.addAll(f.recent);
        }
        if (d != null) {
            for (H2.b_2 category : d) {
                i.add(h.size());
                h.addAll(category.emojis);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(24f);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String emoji = h.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(emoji);
        cell.setOnClickListener(v -> {
            if (g != null) {
                g.onEmojiClick(emoji);
            }
            if (f != null) {
                f.recent.remove(emoji);
                f.recent.add(0, emoji);
            }
        });
    }

    @Override
    public int getItemCount() {
        return h == null ? 0 : h.size();
    }
}
