// stand-in for AXEmojiView internals (JitPack, not served): the sticker page: every sticker of the provider's categories; a tap goes to the actions listener.
package P2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aghajari.emojiview.listener.OnStickerActions;
import com.aghajari.emojiview.sticker.Sticker;
import com.jalriren.chat.dating.messenger.model.entity.LottieStickerCategory;

import java.util.ArrayList;
import java.util.List;

public final class D_2 extends RecyclerView {
    public final List<Sticker> stickers = new ArrayList<>();
    public OnStickerActions actions;

    public D_2(Context context, K3.n_2 provider) {
        super(context);
        if (provider.a != null) {
            for (LottieStickerCategory category : provider.a) {
                for (Sticker sticker : category.getStickers()) {
                    stickers.add(sticker);
                }
            }
        }
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Sticker sticker = stickers.get(position);
                TextView cell = (TextView) holder.itemView;
                // Each cell shows its sticker's data as plain text in this stub, whereas
                // AXEmojiView's sticker page draws the sticker image through the provider's
                // loader.
                cell.setText(String.valueOf(sticker.getData()));
                cell.setOnClickListener(v -> {
                    if (actions != null) {
                        actions.onClick(v, sticker, false);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return stickers.size();
            }
        });
    }

    public void setOnStickerActionsListener(OnStickerActions listener) {
        this.actions = listener;
    }
}
