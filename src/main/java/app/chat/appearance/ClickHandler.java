/*
 * Click listener for MediaPickerFragment buttons, selected by kind. Kind 0 dismisses the sheet,
 * kind 1 delivers the adapter's current selection with the fragment's hasGalleryCrop flag, and any
 * other kind delivers it with that flag forced to true.
 */
package app.chat.appearance;

import android.view.View;

import app.chat.ui2.MediaPickerAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final MediaPickerFragment fragment;
    public final int kind;

    public ClickHandler(MediaPickerFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The cast exists only to reach dismiss, so the fragment must be a
                // BottomSheetDialogFragment or this throws ClassCastException.
                BottomSheetDialogFragment this$0 = (BottomSheetDialogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            case 1:
                MediaPickerFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                MediaPickerAdapter adapter = (MediaPickerAdapter) this$02.adapter;
                // Both delivery branches need the adapter to exist; otherwise an
                // uninitialized-property exception is thrown.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Hands over adapter.selected itself; no copy is made here.
                this$02.deliverResult(adapter.selected, this$02.hasGalleryCrop);
                return;
            default:
                MediaPickerFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                MediaPickerAdapter adapter2 = (MediaPickerAdapter) this$03.adapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                this$03.deliverResult(adapter2.selected, true);
                return;
        }
    }
}
