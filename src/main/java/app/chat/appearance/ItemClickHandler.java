/*
 * Dropdown item-click listener that asks MediaPickerViewModel to filter its media by the clicked
 * position. Clicks that arrive before allMedia is loaded are ignored. Otherwise a
 * FilterMediaCoroutine built from the position is launched in the view model's scope, so it is
 * cancelled when the view model is cleared.
 */
package app.chat.appearance;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelKt;

import app.chat.tasks2.FilterMediaCoroutine;
import app.chat.tasks2.MediaPickerViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final MediaPickerFragment fragment;

    public ItemClickHandler(MediaPickerFragment mediaPickerFragment) {
        this.fragment = mediaPickerFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        MediaPickerFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MediaPickerViewModel viewModel = this$0.getViewModel();
        if (viewModel.allMedia != null) {
            CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(viewModel);
            FilterMediaCoroutine filterMediaCoroutine = new FilterMediaCoroutine(i, viewModel, null);
            // Runs on viewModel.coroutineContext and is scheduled at once
            // (CoroutineStart.DEFAULT); the click returns without waiting for the filter to
            // finish.
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, viewModel.coroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, filterMediaCoroutine);
        }
    }
}
