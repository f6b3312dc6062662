package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriren.chat.dating.messenger.view.MainActivity;

import checks.Checks;

/**
 * Scroll listener for the main screen. Kind 0 drives the header shadow; any other kind drives the
 * scroll button.
 */
public final class MainScrollListener extends recycler.ScrollListener {
    public final int kind;
    public final MainActivity activity;

    public MainScrollListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // INVISIBLE keeps the shadow's layout space, so the list does not shift when it is hidden.
        int invisible = 4;
        switch (this.kind) {
            case 0:
                Checks.checkParameter(recyclerView, "recyclerView");
                // The shadow shows whenever the list can still scroll up, that is, whenever it is
                // not at the top.
                boolean canScrollUp = recyclerView.canScrollVertically(-1);
                MainActivity mainActivity = this.activity;
                if (canScrollUp) {
                    mainlayout.MainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((View) binding.shadow).setVisibility(0);
                    return;
                }
                mainlayout.MainBinding binding2 = mainActivity.binding;
                if (binding2 != null) {
                    ((View) binding2.shadow).setVisibility(invisible);
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            default:
                Checks.checkParameter(recyclerView, "recyclerView");
                if (dy > 0) {
                    MainActivity mainActivity2 = this.activity;
                    // pendingRequestCode latches the last scroll direction, 1 for down. The click
                    // listener and icon are reset only when the direction changes, not on every
                    // scroll event.
                    if (mainActivity2.pendingRequestCode == 1) {
                        return;
                    }
                    mainActivity2.pendingRequestCode = 1;
                    mainlayout.MainBinding binding3 = mainActivity2.binding;
                    if (binding3 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((layouts.MainHeader) binding3.header).scrollButton.setOnClickListener(new MainClickListener(mainActivity2, 8));
                    mainlayout.MainBinding binding4 = mainActivity2.binding;
                    if (binding4 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((layouts.MainHeader) binding4.header).scrollButton.setVisibility(0);
                    mainlayout.MainBinding binding5 = mainActivity2.binding;
                    if (binding5 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((layouts.MainHeader) binding5.header).scrollButton.setImageResource(2131231270);
                    return;
                }
                if (dy < 0) {
                    MainActivity mainActivity3 = this.activity;
                    // -1 marks upward scrolling and mirrors the downward branch with the opposite
                    // listener and icon.
                    if (mainActivity3.pendingRequestCode == -1) {
                        return;
                    }
                    mainActivity3.pendingRequestCode = -1;
                    mainlayout.MainBinding binding6 = mainActivity3.binding;
                    if (binding6 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((layouts.MainHeader) binding6.header).scrollButton.setOnClickListener(new MainClickListener(mainActivity3, 9));
                    mainlayout.MainBinding binding7 = mainActivity3.binding;
                    if (binding7 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((layouts.MainHeader) binding7.header).scrollButton.setVisibility(0);
                    mainlayout.MainBinding binding8 = mainActivity3.binding;
                    if (binding8 != null) {
                        ((layouts.MainHeader) binding8.header).scrollButton.setImageResource(2131231272);
                        return;
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                // A purely horizontal scroll (dy 0) changes nothing.
                return;
        }
    }
}
