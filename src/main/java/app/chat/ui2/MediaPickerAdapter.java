/*
 * RecyclerView adapter for a media picker whose first row is a live camera tile and whose other
 * rows are media thumbnails. Rows come from the media list: the position selects the camera or the
 * media layout, and holders are built from view lookups checked by hand. The camera tile's button
 * invokes clearListener; the selected list and selectionListener carry the picking state, and
 * sizeLimit is computed on first use. Content changes by assigning media and notifying, because
 * getItemCount reads that list's size.
 */
package app.chat.ui2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.Lazy;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.collections.EmptyList;

import lambdas.IndexedLambda;

import layouts.MediaItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.l0_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.otaliastudios.cameraview.CameraView;

import java.util.ArrayList;
import java.util.List;

import app.chat.tasks2.MediaItem;

public final class MediaPickerAdapter extends RecyclerView.Adapter {
    public final Context context;
    
    public OwnerUser owner;
    
    public int pendingCount;
    
    public final Lazy sizeLimit;
    
    public List media;
    
    public final ArrayList<MediaItem> selected;
    
    public final boolean multiSelect;
    
    public Function0 clearListener;
    
    public Function2 selectionListener;
    
    public MediaPickerAdapter(final Context context, final boolean multiSelect) {
        this.context = context;
        this.multiSelect = multiSelect;
        // The list starts empty, so getItemCount is 0 until a list is assigned.
        this.media = EmptyList.INSTANCE;
        this.selected = new ArrayList();
        // Computed on its first getValue call, not here.
        this.sizeLimit = LazyKt.lazy(new IndexedLambda(12, this));
    }
    
    // The first position holds the camera item.
    @Override
    public final int getItemViewType(int position) {
        // Position 0 gets type 1 (camera tile) and every later position gets type 0. The camera
        // holder is still bound with media.get(0), so the list needs an entry at index 0 for it.
        if (position > 0) {
            return 0;
        }
        return 1;
    }
    
    @Override
    public final int getItemCount() {
        return this.media.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        final BaseMediaViewHolder baseMediaViewHolder = (BaseMediaViewHolder) holder;
        // The cast needs every holder from onCreateViewHolder to be a BaseMediaViewHolder.
        baseMediaViewHolder.bind((MediaItem) this.media.get(position));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        final BaseMediaViewHolder baseMediaViewHolder = (BaseMediaViewHolder) holder;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Empty payloads mean a full bind; otherwise bindWithPayloads gets the list so it can
        // apply partial changes.
        boolean empty = payloads.isEmpty();
        if (empty) {
            baseMediaViewHolder.bind((MediaItem) this.media.get(position));
        }
        else {
            baseMediaViewHolder.bindWithPayloads((MediaItem) this.media.get(position), payloads);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final Context context = this.context;
        if (viewType != 0) {
            if (viewType != 1) {
                // getItemViewType only produces 0 and 1, so any other type throws with a message
                // such as "invalid view type 2:MediaPickerAdapter".
                throw new RuntimeException("invalid view type " + viewType + ":" + MediaPickerAdapter.class.getSimpleName());
            }
            final LayoutInflater from = LayoutInflater.from(context);
            final View inflate = from.inflate(2131558511, parent, false);
            // resId tracks the child being looked up, so the exception names the first one
            // missing.
            int resId = 2131362009;
            final CameraView appCompatImageButton = (CameraView) ViewBindings.findChildViewById(inflate, 2131362009);
            if (appCompatImageButton != null) {
                resId = 2131362294;
                final AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, 2131362294);
                if (appCompatImageButton2 != null) {
                    final l0_2 binding = new l0_2((ConstraintLayout) inflate, appCompatImageButton, appCompatImageButton2, 10, false);
                    return new MediaPickerAddViewHolder(this, binding);
                }
            }
            final String string = inflate.getResources().getResourceName(resId);
            throw new NullPointerException("Missing required view with ID: ".concat(string));
        }
        final LayoutInflater from2 = LayoutInflater.from(context);
        final View inflate2 = from2.inflate(2131558516, parent, false);
        int resId = 2131362128;
        final MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate2, 2131362128);
        if (materialTextView != null) {
            resId = 2131362301;
            final SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(inflate2, 2131362301);
            if (simpleDraweeView != null) {
                resId = 2131362649;
                final MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate2, 2131362649);
                if (materialTextView2 != null) {
                    // The binding is filled field by field, and only once all three children are
                    // found.
                    final MediaItemBinding mediaItemBinding = new MediaItemBinding();
                    mediaItemBinding.root = (ConstraintLayout) inflate2;
                    mediaItemBinding.title = materialTextView;
                    mediaItemBinding.thumbnail = simpleDraweeView;
                    mediaItemBinding.duration = materialTextView2;
                    return new MediaHolder(this, mediaItemBinding);
                }
            }
        }
        // Reached when any of the three lookups fails.
        final String string = inflate2.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
