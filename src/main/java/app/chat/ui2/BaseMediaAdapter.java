/*
 * A RecyclerView ListAdapter base for lists of Item rows that can include header, footer and plan
 * rows, plus a selection list created lazily. The constructor fills in defaults for each parameter
 * whose bit is set in a mask, then stores the layout ids and options. getItemViewType takes each
 * row's type from its item, and createItemViewHolder maps that type to an inflated layout and a
 * holder. Binding passes each item to its holder, and rows with payloads go to bindPayloads.
 * checkItems and clearSelection keep each row's checked flag in step with the list that getItems
 * returns.
 */
package app.chat.ui2;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.model.entity.Item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import layouts.FragmentRegistry;

public abstract class BaseMediaAdapter extends ListAdapter {
    public final Context context;
    
    public final float aspectRatio;
    
    public final int footerLayoutRes;
    
    public final int headerLayoutRes;
    
    public final int itemLayoutRes;
    
    /**
     * Holds the selected items; SelectionListFactory builds it on the first getItems call, not in
     * the constructor.
     */
    public final Lazy items;
    
    public final Function0 listener;
    
    public final ListSize size;
    
    public final boolean checkable;
    
    // Each set bit of defaultMask replaces the matching parameter with its default value.
    public BaseMediaAdapter(Context context, DiffUtil.ItemCallback diffConfig, int headerLayoutRes, 
            Function0 listener, int itemLayoutRes, boolean checkable, 
            int footerLayoutRes, float aspectRatio, ListSize size, int defaultMask) {
        super(diffConfig);
        // Only bits 4, 0x20, 0x40, 0x80 and 0x100 are read (header, checkable, footer, aspect
        // ratio, size), and other bits are ignored; for example, mask 0x84 resets headerLayoutRes
        // to 0 and aspectRatio to 0.4 and keeps every other argument.
        if ((defaultMask & 4) != 0) {
            headerLayoutRes = 0;
        }
        if ((defaultMask & 0x20) != 0) {
            checkable = false;
        }
        if ((defaultMask & 0x40) != 0) {
            footerLayoutRes = 2131558561;
        }
        if ((defaultMask & 0x80) != 0) {
            aspectRatio = 0.4F;
        }
        if ((defaultMask & 0x100) != 0) {
            size = ListSize.LARGE;
        }
        // The null checks run after the defaults, so a null size passes when bit 0x100 replaced it
        // and throws otherwise.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(size, "size");
        this.context = context;
        this.headerLayoutRes = headerLayoutRes;
        this.listener = listener;
        this.itemLayoutRes = itemLayoutRes;
        this.checkable = checkable;
        this.footerLayoutRes = footerLayoutRes;
        this.aspectRatio = aspectRatio;
        this.size = size;
        this.items = LazyKt.lazy(SelectionListFactory.INSTANCE);
    }
    
    // Kotlin subclasses call this with every parameter given, so no default is applied.
    public BaseMediaAdapter(Context context, DiffUtil.ItemCallback diffConfig, int headerLayoutRes,
            Function0 listener, int itemLayoutRes, boolean checkable,
            int footerLayoutRes, float aspectRatio, ListSize size) {
        this(context, diffConfig, headerLayoutRes, listener, itemLayoutRes, checkable, footerLayoutRes, aspectRatio,
                size, 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast needs every holder this adapter creates to be an ItemViewHolder; any other
        // holder type throws ClassCastException here.
        final ItemViewHolder holderItem = (ItemViewHolder) holder;
        final Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holderItem.bind((Item) item);
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        final ItemViewHolder holderItem = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list asks for a full rebind; a non-empty one goes to bindPayloads so
        // the holder can update only what changed.
        if (payloads.isEmpty()) {
            final Object item = this.getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            holderItem.bind((Item) item);
        }
        else {
            final Object item2 = this.getItem(position);
            Intrinsics.checkNotNullExpressionValue(item2, "getItem(...)");
            holderItem.bindPayloads((Item) item2, payloads);
        }
    }
    
    // Holders read their row's item through the adapter.
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type: -3, -4 and -5 pick the header, footer and plan
        // layouts in createItemViewHolder, and any other value picks the item layout.
        return ((Item) this.getItem(position)).getItemType();
    }
    
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        final Context context = this.context;
        // For example, type 0 inflates itemLayoutRes into a GroupItemHolder, -4 inflates the
        // footer, and -5 builds the plan row by hand below.
        if (viewType != -5) {
            if (viewType != -4) {
                if (viewType == -3) {
                    final LayoutInflater from = LayoutInflater.from(context);
                    final int headerLayoutRes = this.headerLayoutRes;
                    // Header rows should only appear when a header layout was given, because the
                    // default headerLayoutRes is 0.
                    final View inflate = from.inflate(headerLayoutRes, parent, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                    holder = new ItemViewHolder(this, inflate);
                }
                else {
                    final LayoutInflater from2 = LayoutInflater.from(context);
                    final int itemLayoutRes = this.itemLayoutRes;
                    final View inflate2 = from2.inflate(itemLayoutRes, parent, false);
                    Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                    holder = new GroupItemHolder(this, inflate2);
                }
            }
            else {
                final LayoutInflater from3 = LayoutInflater.from(context);
                final int footerLayoutRes = this.footerLayoutRes;
                final View inflate3 = from3.inflate(footerLayoutRes, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
                holder = new ItemViewHolder(this, inflate3);
            }
        }
        else {
            final LayoutInflater from4 = LayoutInflater.from(context);
            final View inflate4 = from4.inflate(2131558564, parent, false);
            // n, and n2 after it, hold the id being looked up, so the exception names the first
            // child that is missing. If the first text view is found but the image is not, n takes
            // the image id.
            int n = 2131362090;
            final MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate4, 2131362090);
            if (materialTextView != null) {
                final ConstraintLayout constraintLayout = (ConstraintLayout) inflate4;
                int n2 = 2131362309;
                final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate4, 2131362309);
                if (appCompatImageView != null) {
                    n2 = 2131362765;
                    final MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate4, 2131362765);
                    if (materialTextView2 != null) {
                        // The binding is built only when all three children exist, and the
                        // PlanHolder is returned right away, skipping the shared return below.
                        final FragmentRegistry fragmentRegistry = new FragmentRegistry(constraintLayout, materialTextView, appCompatImageView, materialTextView2);
                        return new PlanHolder(this, fragmentRegistry);
                    }
                }
                n = n2;
            }
            final String string = inflate4.getResources().getResourceName(n);
            // A missing child fails at holder creation, with its resource name in the message,
            // instead of leaving a null view in the binding.
            throw new NullPointerException("Missing required view with ID: ".concat(string));
        }
        return holder;
    }
    
    public final List getItems() {
        // The first call runs the factory and later calls return the same list, so adds and clears
        // through it share one selection.
        return (List) this.items.getValue();
    }
    
    /**
     * Does nothing here; subclasses can override it. clearSelection calls it with false after
     * emptying the selection.
     */
    public void onSelectionChanged(boolean showPlusAdd) {
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }
    
    // Marks the already selected items as checked in the new list before submitting it.
    public final void checkItems(List items) {
        // A null list is ignored, and nothing is submitted.
        if (items != null) {
            final Iterator iterator = this.getItems().iterator();
            while (iterator.hasNext()) {
                final Item item = (Item) iterator.next();
                Object match = null;
                // Scans the incoming list for the first item whose uniqueId equals the selected
                // item's, using the null-tolerant areEqual. Selected items with no match are
                // skipped.
                for (Object candidate : items) {
                    if (Intrinsics.areEqual(((Item) candidate).getUniqueId(), item.getUniqueId())) {
                        match = candidate;
                        break;
                    }
                }
                final Item matched = (Item) match;
                if (matched != null) {
                    // Sets the flag on the incoming item objects before submission, so the new
                    // rows arrive already checked.
                    matched.setChecked(true);
                }
            }
            // submitList gets its own ArrayList copy rather than the caller's list, with no commit
            // callback.
            final ArrayList coll = new ArrayList((Collection) items);
            submitList(coll, null);
        }
    }
    
    public final boolean clearSelection() {
        // An empty selection changes nothing and returns false; otherwise every checked row is
        // unchecked and true is returned.
        final boolean hasSelection = !this.getItems().isEmpty();
        if (hasSelection) {
            final int count = this.getItemCount();
            for (int position = 0; position < count; ++position) {
                final Item item = (Item) this.getItem(position);
                if (item.getChecked()) {
                    item.setChecked(false);
                    // The byte -1 makes the payload list non-empty, so onBindViewHolder routes the
                    // row to bindPayloads instead of a full bind.
                    this.notifyItemChanged(position, (byte) -1);
                }
            }
            // The selection list is emptied only after the visible rows are unchecked;
            // onSelectionChanged(false) is then reported.
            this.getItems().clear();
            this.onSelectionChanged(false);
        }
        return hasSelection;
    }
}
