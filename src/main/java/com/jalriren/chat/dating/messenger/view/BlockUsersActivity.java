/*
 * Lists users in a swipe-to-refresh RecyclerView with a back button, driven by an
 * ItemListViewModel. onCreate inflates the layout and builds the binding only once every required
 * child is found. setUpViews then wires the back button, adapter, layout manager, user-action
 * callback, scroll listener and refresh listener. State reaches the screen through two LiveData
 * streams tied to this activity's lifecycle: uiState, rendered by BlockUsersResourceObserver, and
 * the view model's one-off events.
 */
package com.jalriren.chat.dating.messenger.view;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.chat.ui2.UserListAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listeners.ViewClickRouter;

import com.google.android.material.textview.MaterialTextView;

import callbacks.ActivityListener;

import handler.ItemClickHandler;

import app.lambda.MultiLambda;

import recycler.BlockUsersBinding;

import scroll.ScrollListener;

import app.chat.ui.ActivityObserver;
import app.chat.ui.BaseContactActivity;
import app.chat.ui.BlockUsersResourceObserver;
import app.chat.ui.ForwardingObserver;
import app.chat.ui.ViewModelLookup;

import app.util2.LiveDataBinder;

import app.chat.tasks2.ItemListViewModel;

public final class BlockUsersActivity extends BaseContactActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Resolves the ItemListViewModel on first getValue, from the store, factory and extras
     * suppliers given in that order.
     */
    public final ViewModelLazy viewModel;
    public BlockUsersBinding binding;
    public UserListAdapter adapter;

    public BlockUsersActivity() {
        ViewModelLookup ownerLookup = new ViewModelLookup(this, 3);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ItemListViewModel.class), new ViewModelLookup(this, 4), ownerLookup, new ViewModelLookup(this, 5));
    }

    public final ItemListViewModel getViewModel() {
        return (ItemListViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE
        getWindow().setFlags(8192, 8192);
        // Inflated without a parent; it becomes the content view only if every lookup below
        // succeeds.
        View rootLayout = this.getLayoutInflater().inflate(2131558431, null, false);

        // missingId holds the id being looked up, so a null result leaves it naming the first
        // missing view in the exception below.
        int missingId = 2131361972;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootLayout, 2131361972);
        if (backButton != null) {
            missingId = 2131362108;
            View topLayerView = ViewBindings.findChildViewById(rootLayout, 2131362108);
            if (topLayerView != null) {
                missingId = 2131362571;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootLayout, 2131362571);
                if (recyclerView != null) {
                    missingId = 2131362709;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootLayout, 2131362709);
                    if (swipeRefreshLayout != null) {
                        missingId = 2131362765;
                        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootLayout, 2131362765);
                        if (title != null) {
                            ConstraintLayout rootContainer = (ConstraintLayout) rootLayout;
                            // The binding keeps the root, back button, top-layer view, list and
                            // refresh layout that setUpViews reads.
                            binding = new BlockUsersBinding(rootContainer, backButton, topLayerView, recyclerView, swipeRefreshLayout);
                            this.setContentView(rootContainer);
                            setUpViews();
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rootLayout.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    private void setUpViews() {
        BlockUsersBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) binding.backButton).setOnClickListener(new ViewClickRouter(5, this));
        // The adapter is created before it is attached to the list and before its onUserAction
        // callback is set; both happen below in that order.
        this.adapter = new UserListAdapter(this, new ItemClickHandler(7, this));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Orientation 1 is vertical, and false keeps the first item at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        UserListAdapter userListAdapter = this.adapter;
        if (userListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ((RecyclerView) binding.recyclerView).setAdapter(userListAdapter);
        UserListAdapter checkedAdapter = this.adapter;
        if (checkedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // User actions raised by the adapter go to a callback built around this activity.
        checkedAdapter.onUserAction = new MultiLambda(6, this);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ScrollListener scrollListener = new ScrollListener(1, this);
        ((RecyclerView) binding.recyclerView).addOnScrollListener(scrollListener);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(new ActivityListener(23, this));
        LiveData uiState = getViewModel().uiState;
        BlockUsersResourceObserver resourceObserver = new BlockUsersResourceObserver(this);
        // The resource observer is wrapped in a ForwardingObserver before it is registered, and
        // the observation ends when this activity is destroyed.
        uiState.observe(this, new ForwardingObserver(0, resourceObserver));
        LiveDataBinder.observe(getViewModel().getEvents(), this, new ActivityObserver(1, this));
    }
}
