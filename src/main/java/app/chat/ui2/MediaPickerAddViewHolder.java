/*
 * Holder for the camera tile at the picker's first position. It forwards its button's clicks to
 * the adapter's clearListener and ties the CameraView to a lifecycle, so the camera follows that
 * lifecycle.
 */
package app.chat.ui2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.l0_2;

import com.otaliastudios.cameraview.CameraView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public final class MediaPickerAddViewHolder extends BaseMediaViewHolder {
    public final MediaPickerAdapter adapter;
    
    public MediaPickerAddViewHolder(MediaPickerAdapter adapter, l0_2 binding) {
        super((ConstraintLayout) binding.b);
        this.adapter = adapter;
        ((AppCompatImageButton) binding.w).setOnClickListener(this);
        final Context context = adapter.context;
        // The camera gets an owner only when the context is a FragmentActivity. The view lifecycle
        // of the fragment tagged "MediaPickerBottomSheet" is preferred, and the activity itself is
        // the fallback.
        if (context instanceof FragmentActivity) {
            Fragment c;
            LifecycleOwner t;
            if ((c = ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("MediaPickerBottomSheet")) != null) {
                t = c.getViewLifecycleOwner();
            }
            else {
                t = (LifecycleOwner) adapter.context;
            }
            ((CameraView) binding.c).setLifecycleOwner(t);
        }
    }
    
    @Override
    public final void onClick(View v) {
        final Function0 clearListener1 = this.adapter.clearListener;
        // With no listener set, a click does nothing.
        if (clearListener1 != null) {
            clearListener1.invoke();
        }
    }
}
