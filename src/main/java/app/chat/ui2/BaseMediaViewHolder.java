/*
 * Base holder for media picker rows: bind and bindWithPayloads only null-check their arguments, so
 * subclasses override them to fill the row, and every holder also serves as a click listener.
 */
package app.chat.ui2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.List;

import app.chat.tasks2.MediaItem;

public abstract class BaseMediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public BaseMediaViewHolder(final View itemView) {
        super(itemView);
    }
    
    public void bind(final MediaItem mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "media");
    }
    
    public void bindWithPayloads(final MediaItem mediaItem, final List list) {
        Intrinsics.checkNotNullParameter(mediaItem, "media");
        Intrinsics.checkNotNullParameter(list, "payloads");
    }
}
