/*
 * Function1 callbacks that push a new media list into MediaPickerFragment's views, with the branch
 * chosen by kind. Kind 0 fills an auto-complete dropdown with the list through a plain
 * ArrayAdapter. Any other kind replaces the grid adapter's data, clears every selection and hides
 * the selection bar. Both branches need the fragment's binding or adapter to be set first,
 * otherwise they throw an uninitialized-property exception.
 */
package app.chat.appearance;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.l0_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.chat.tasks2.MediaItem;
import app.chat.ui2.MediaPickerAdapter;

import java.util.Iterator;
import java.util.List;

import app.chat.viewbinding.SelectionBarBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class AdapterUpdateAction extends Lambda implements Function1 {
    public final MediaPickerFragment fragment;
    public final int kind;

    public AdapterUpdateAction(MediaPickerFragment mediaPickerFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = mediaPickerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaPickerFragment this$0;
        switch (this.kind) {
            case 0:
                List mediaItems = (List) obj;
                this$0 = this.fragment;
                // ArrayAdapter renders each item with its toString() in the simple selectable row
                // layout.
                ArrayAdapter arrayAdapter = new ArrayAdapter(this$0.requireContext(), android.R.layout.simple_selectable_list_item, mediaItems);
                l0_2 pinUnlockBinding = this$0.binding;
                if (pinUnlockBinding != null) {
                    ((MaterialAutoCompleteTextView) pinUnlockBinding.c).setAdapter(arrayAdapter);
                    return Unit.INSTANCE;
                }
                // Throws when binding is unset; throw null only satisfies the compiler and is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                List mediaItems2 = (List) obj;
                this$0 = this.fragment;
                MediaPickerAdapter adapter = (MediaPickerAdapter) this$0.adapter;
                View view = null;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A null list fails here rather than being stored in the adapter.
                Intrinsics.checkNotNull(mediaItems2);
                adapter.media = mediaItems2;
                // Resets selectedNumber on each previously selected item before emptying the set,
                // so any of those objects reused in the new list start unnumbered.
                Iterator iterator = adapter.selected.iterator();
                while (iterator.hasNext()) {
                    ((MediaItem) iterator.next()).selectedNumber = 0;
                }
                adapter.selected.clear();
                // A full refresh is used because the whole list was swapped; pendingCount is reset
                // afterwards.
                adapter.notifyDataSetChanged();
                adapter.pendingCount = 0;
                // dropdownPopup may be null, and then the bar and caption card are left untouched;
                // 8 is View.GONE.
                SelectionBarBinding contactHolder = this$0.dropdownPopup;
                ConstraintLayout constraintLayout = contactHolder != null ? (ConstraintLayout) contactHolder.root : null;
                if (constraintLayout != null) {
                    constraintLayout.setVisibility(8);
                }
                SelectionBarBinding contactHolder2 = this$0.dropdownPopup;
                if (contactHolder2 != null) {
                    view = (MaterialCardView) contactHolder2.captionCard;
                }
                if (view != null) {
                    view.setVisibility(8);
                }
                return Unit.INSTANCE;
        }
    }
}
