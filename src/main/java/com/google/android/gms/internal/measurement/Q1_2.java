package com.google.android.gms.internal.measurement;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.lifecycle.LifecycleOwnerKt;
import app.chat.ui.ChatDraftSubmitter;
import app.databinding.ChatListBinding;
import com.jalriren.chat.dating.messenger.view.ChatActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * App class kept under the name the shrinker gave it; it merges two roles:
 * the view binding of the set-passcode screen (layout activity_set_passcode: b the cancel button,
 * c the page pager) and the search-box listener of a chat's group members sheet (variant 15),
 * which reloads the members filtered by the typed text.
 */
public final class Q1_2 implements ViewBinding, SearchView.OnQueryTextListener {
    public final ConstraintLayout root;
    public final View b;
    public final View c;
    public final ChatActivity activity;
    public final int variant;
    public final ChatListBinding membersSheet;

    public Q1_2(ConstraintLayout root, AppCompatImageView cancelButton, ViewPager2 pager) {
        this.root = root;
        this.b = cancelButton;
        this.c = pager;
        this.activity = null;
        this.variant = 0;
        this.membersSheet = null;
    }

    public Q1_2(ChatActivity activity, int variant, ChatListBinding membersSheet) {
        this.root = null;
        this.b = null;
        this.c = null;
        this.activity = activity;
        this.variant = variant;
        this.membersSheet = membersSheet;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.getViewModel().loadGroupMembers(null, query);
        return true;
    }

    /**
     * The members load 400 ms after the typing stops (ChatDraftSubmitter, with the loading row -4);
     * the chat's stateHolder holds that wait, and each new text cancels the one before.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        Job pending = activity.getStateHolder();
        if (pending != null) {
            pending.cancel(null);
        }
        activity.setStateHolder(BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new ChatDraftSubmitter(activity, newText).submit(continuation)));
        return true;
    }
}
