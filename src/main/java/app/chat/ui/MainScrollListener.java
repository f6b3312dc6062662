/*
 * Follows scrolling of lists in the main activity. Kind 0 shows the activity's shadow view
 * whenever the list can still scroll toward its top and hides it when the list is at the top. Any
 * other kind stores the last scroll direction in the activity's pendingRequestCode (1 for down, -1
 * for up) and reconfigures the drawer chat's scroll button only when that direction changes.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.binding.MainBinding;
import com.jalriren.chat.dating.messenger.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 0 selects the shadow toggle; every other value selects the scroll-button handling.
     */
    public final int kind;
    public final MainActivity activity;

    public MainScrollListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int invisible = 4;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // canScrollVertically(-1) is true while the list is not at its top, which is when
                // the shadow shows.
                boolean canScrollUp = recyclerView.canScrollVertically(-1);
                MainActivity mainActivity = this.activity;
                if (canScrollUp) {
                    MainBinding binding = mainActivity.binding;
                    // Each binding access throws UninitializedPropertyAccessException if the
                    // activity's binding has not been set yet.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.shadow).setVisibility(0);
                    return;
                }
                MainBinding binding2 = mainActivity.binding;
                // Uses INVISIBLE rather than GONE, so the shadow keeps its space in the layout.
                if (binding2 != null) {
                    ((View) binding2.shadow).setVisibility(invisible);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // A dy of zero changes nothing, so the button keeps its last setup.
                if (dy > 0) {
                    MainActivity mainActivity2 = this.activity;
                    // The stored direction prevents repeated work. For example, dy +5 then +8
                    // reconfigures the button on the first call only, and a later dy of -3
                    // switches it to the upward setup.
                    if (mainActivity2.pendingRequestCode == 1) {
                        return;
                    }
                    mainActivity2.pendingRequestCode = 1;
                    MainBinding binding3 = mainActivity2.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Each switch to downward scrolling gives the button a new listener of kind 8,
                    // then makes it visible with a new image.
                    binding3.drawerChatView.scrollButton.setOnClickListener(new MainClickListener(mainActivity2, 8));
                    MainBinding binding4 = mainActivity2.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.drawerChatView.scrollButton.setVisibility(0);
                    MainBinding binding5 = mainActivity2.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.drawerChatView.scrollButton.setImageResource(2131231270);
                    return;
                }
                if (dy < 0) {
                    MainActivity mainActivity3 = this.activity;
                    if (mainActivity3.pendingRequestCode == -1) {
                        return;
                    }
                    mainActivity3.pendingRequestCode = -1;
                    MainBinding binding6 = mainActivity3.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The upward counterpart uses listener kind 9 and a different image.
                    binding6.drawerChatView.scrollButton.setOnClickListener(new MainClickListener(mainActivity3, 9));
                    MainBinding binding7 = mainActivity3.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding7.drawerChatView.scrollButton.setVisibility(0);
                    MainBinding binding8 = mainActivity3.binding;
                    if (binding8 != null) {
                        binding8.drawerChatView.scrollButton.setImageResource(2131231272);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
