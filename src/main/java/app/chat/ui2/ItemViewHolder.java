/*
 * Base holder for the rows of a BaseMediaAdapter. It turns a click into either opening the item or
 * toggling it in the adapter's selection list. The constructor attaches the click and long-click
 * routers to the row view. handleClick looks up the item at the adapter position: while the
 * selection list from getItems is empty it calls onItemClick, otherwise it calls toggleChecked if
 * the adapter is checkable. toggleChecked keeps each item's checked flag, the selection list, the
 * row redraw and the adapter's onSelectionChanged in step. Subclasses override bind, bindPayloads
 * and onItemClick.
 */
package app.chat.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.ui.listeners.ViewClickRouter;

import com.jalriren.chat.dating.messenger.model.entity.Item;

import gestures.LongClickRouter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableIterable;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public final BaseMediaAdapter adapter;

    public ItemViewHolder(BaseMediaAdapter baseMediaAdapter, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.adapter = baseMediaAdapter;
        view.setOnClickListener(new ViewClickRouter(15, this));
        view.setOnLongClickListener(new LongClickRouter(1, this));
    }

    public void bind(Item item) {
    }

    /**
     * Payload binding does nothing here; subclasses that accept partial updates override it.
     */
    public void bindPayloads(Item item, List list) {
        Intrinsics.checkNotNullParameter(list, "payloads");
    }

    /* Opens the item, or toggles its selection while a selection is active. */
    public final void handleClick() {
        BaseMediaAdapter baseMediaAdapter = this.adapter;
        // Any exception from the lookup or the handlers, including one caused by a stale position,
        // is printed and the click is dropped.
        try {
            int position = getAdapterPosition();
            Item item = (Item) baseMediaAdapter.getItem(position);
            // When the selection is not empty and the adapter is not checkable, the click does
            // nothing.
            if (baseMediaAdapter.getItems().isEmpty()) {
                Intrinsics.checkNotNull(item);
                onItemClick(item);
            } else if (baseMediaAdapter.checkable) {
                Intrinsics.checkNotNull(item);
                toggleChecked(item, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onItemClick(Item item) {
    }

    public final void toggleChecked(Item item, int position) {
        boolean alreadySelected;
        BaseMediaAdapter baseMediaAdapter = this.adapter;
        // getItems is the adapter's selection list, not its displayed rows. It is searched by
        // unique id, so another instance of a selected item still counts as selected.
        Iterable selected = (Iterable) baseMediaAdapter.getItems();
        boolean isCollection = selected instanceof Collection;
        // -1 is the same code ItemDiffCallback emits for a checked change, so the row is redrawn
        // as a partial update rather than a full rebind.
        Byte payload = (byte) -1;
        // An empty collection skips the scan; otherwise the loop stops at the first unique-id
        // match.
        if (isCollection && ((Collection) selected).isEmpty()) {
            alreadySelected = false;
        } else {
            Iterator iterator = selected.iterator();
            do {
                if (iterator.hasNext()) {
                    if (Intrinsics.areEqual(((Item) iterator.next()).getUniqueId(), item.getUniqueId())) {
                        alreadySelected = true;
                        break;
                    }
                } else {
                    alreadySelected = false;
                    break;
                }
            } while (true);
        }
        // Unchecking clears the flag, redraws the row, removes every selection entry with the same
        // unique id, and then reports whether any selection is left.
        if (alreadySelected) {
            item.setChecked(false);
            baseMediaAdapter.notifyItemChanged(position, payload);
            List items = baseMediaAdapter.getItems();
            kotlin.jvm.functions.Function1<Object, Boolean> predicate = candidate -> Intrinsics.areEqual(((Item) candidate).getUniqueId(), item.getUniqueId());
            Intrinsics.checkNotNullParameter(items, "<this>");
            // Removes every selected entry matching the item, in place.
            if (!(items instanceof RandomAccess)) {
                // A list that is not RandomAccess is filtered with its iterator's remove; a
                // read-only Kotlin list is rejected with a ClassCastException before anything
                // changes.
                if ((items instanceof KMappedMarker) && !(items instanceof KMutableIterable)) {
                    TypeIntrinsics.throwCce(items, "kotlin.collections.MutableIterable");
                    throw null;
                }
                Iterable iterable;
                try {
                    iterable = (Iterable) items;
                } catch (ClassCastException e) {
                    TypeIntrinsics.throwCce(e);
                    throw e;
                }
                Iterator removeIterator = iterable.iterator();
                while (removeIterator.hasNext()) {
                    if ((Boolean) predicate.invoke(removeIterator.next())) {
                        removeIterator.remove();
                    }
                }
            } else {
                // A RandomAccess list is compacted in place: kept elements slide down to
                // writeIndex, then the tail is cut from the end. Example: ids [a,b,a,c] with a
                // removed copy b to 0 and c to 1, writeIndex ends at 2, then indices 3 and 2 are
                // removed, leaving [b,c].
                kotlin.collections.IntIterator indexIterator = new kotlin.ranges.IntRange(0, CollectionsKt.getLastIndex(items)).iterator();
                int writeIndex = 0;
                while (indexIterator.hasNext()) {
                    int readIndex = indexIterator.nextInt();
                    Object element = items.get(readIndex);
                    if (!((Boolean) predicate.invoke(element))) {
                        if (writeIndex != readIndex) {
                            items.set(writeIndex, element);
                        }
                        writeIndex++;
                    }
                }
                if (writeIndex < items.size()) {
                    int lastIndex = CollectionsKt.getLastIndex(items);
                    if (writeIndex <= lastIndex) {
                        while (true) {
                            // Removing from the last index down avoids shifting the elements that
                            // are still waiting to be removed.
                            items.remove(lastIndex);
                            if (lastIndex == writeIndex) {
                                break;
                            }
                            lastIndex--;
                        }
                    }
                }
            }
            // false signals that the selection became empty, which sends later clicks in
            // handleClick back to onItemClick.
            if (baseMediaAdapter.getItems().size() == 0) {
                baseMediaAdapter.onSelectionChanged(false);
                return;
            } else {
                baseMediaAdapter.onSelectionChanged(true);
                return;
            }
        }
        // The scan above showed the item is not yet selected, so appending it cannot create a
        // duplicate entry.
        item.setChecked(true);
        baseMediaAdapter.notifyItemChanged(position, payload);
        baseMediaAdapter.getItems().add(item);
        baseMediaAdapter.onSelectionChanged(true);
    }
}
