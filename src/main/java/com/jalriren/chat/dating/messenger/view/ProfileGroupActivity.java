/*
 * Builds a group profile screen from the profile_group layout. onCreate inflates the layout, looks
 * up each required child view in a fixed order and wraps them in a ProfileGroupBinding. It then
 * wires the toolbar, app bar offset, pull-to-refresh, member list, avatar and option button to
 * listener objects that each receive this activity. The GroupViewModel is resolved lazily through
 * the viewModel field, and onCreate observes its state and its events against this activity's
 * lifecycle. The binding and adapter fields are assigned inside onCreate, and every read of them
 * rechecks for null and throws an uninitialized-property exception if they are unset.
 */
package com.jalriren.chat.dating.messenger.view;

import callbacks.ActivityListener;

import bindings.ProfileGroupBinding;

import selection.ItemSelectListener;

import app.chat.ui2.ListSize;
import app.chat.ui2.OnlineListAdapter;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.util2.LiveDataBinder;
import androidx.appcompat.app.ActionBar;

import app.chat.ui.ActivityObserver;
import app.chat.ui.AppBarOffsetListener;
import app.chat.ui.BaseContactActivity;
import app.chat.ui.ForwardingObserver;
import app.chat.ui.GroupProfileResourceHandler;
import app.chat.ui.ProfileGroupClickListener;
import app.chat.ui.ViewModelAccessor;

import androidx.viewbinding.ViewBindings;

import app.chat.tasks2.GroupViewModel;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.jalriren.chat.dating.messenger.R;

import io.getstream.avatarview.AvatarView;

public final class ProfileGroupActivity extends BaseContactActivity {
    /**
     * Stays null until every required view has been found in onCreate; each read below goes
     * through a null check that throws an uninitialized-property exception rather than a plain
     * NullPointerException.
     */
    public ProfileGroupBinding binding;
    public static final int INITIAL_MODE = 0;
    /**
     * Lazy holder built in the constructor; its first getValue call creates or fetches the
     * GroupViewModel, which first happens inside onCreate when the state LiveData is read.
     */
    public final ViewModelLazy viewModel;
    /**
     * Assigned in onCreate before it is handed to the recycler, so the null check on it there
     * cannot fail in that path.
     */
    public OnlineListAdapter onlineListAdapter;

    /**
     * Each call goes through the lazy holder, so the first call resolves the GroupViewModel and
     * later calls return that cached instance.
     */
    public final GroupViewModel getViewModel() {
        return (GroupViewModel) this.viewModel.getValue();
    }

    /**
     * All lookups must succeed before setContentView runs; the first missing view skips every
     * setup step and lands on the throw at the end of the method.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is applied before any content is shown, so the window's contents are kept
        // out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Inflated with a null parent and attachToRoot false; the root is attached to the window
        // only later, by setContentView.
        View view = getLayoutInflater().inflate(R.layout.profile_group, null, false);
        // id is overwritten before each lookup so that, when a lookup returns null, the final
        // exception names exactly that view; for example, a layout lacking toolbar_divider would
        // report that id after all earlier views were found.
        int id = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.avatar;
            AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(view, id);
            if (avatar != null) {
                id = R.id.bio;
                MaterialTextView bioTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (bioTextView != null) {
                    id = R.id.option;
                    MaterialButton option = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (option != null) {
                        id = R.id.name;
                        MaterialTextView nameTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (nameTextView != null) {
                            id = R.id.profile_text_space;
                            View profileTextSpace = ViewBindings.findChildViewById(view, id);
                            if (profileTextSpace != null) {
                                id = R.id.recycler_list;
                                RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerList != null) {
                                    id = R.id.status;
                                    MaterialTextView status = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (status != null) {
                                        id = R.id.swipe_refresh_layout;
                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                        if (swipeRefreshLayout != null) {
                                            id = R.id.toolbar;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                            if (toolbar != null) {
                                                id = R.id.toolbar_divider;
                                                View toolbarDivider = ViewBindings.findChildViewById(view, id);
                                                if (toolbarDivider != null) {
                                                    // Reached only when all ten child views exist; the
                                                    // cast requires the layout's top element to be a
                                                    // ConstraintLayout.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    binding = new ProfileGroupBinding(root, appBar, avatar, bioTextView, option,
                                                            nameTextView, recyclerList, status, swipeRefreshLayout, toolbar,
                                                            toolbarDivider);

                                                    setContentView(root);

                                                    ProfileGroupBinding localBinding = this.binding;
                                                    if (localBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    final MaterialToolbar toolbarMain = (MaterialToolbar) localBinding.toolbar;
                                                    // Turning the toolbar into the support action bar
                                                    // lets the three calls below show the up arrow and
                                                    // home icon and hide the title; each
                                                    // getSupportActionBar result is null-checked on its
                                                    // own.
                                                    setSupportActionBar(toolbarMain);

                                                    ActionBar supportActionBar = getSupportActionBar();
                                                    if (supportActionBar != null) supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                    ActionBar supportActionBar2 = getSupportActionBar();
                                                    if (supportActionBar2 != null) supportActionBar2.setDisplayShowHomeEnabled(true);
                                                    ActionBar supportActionBar3 = getSupportActionBar();
                                                    if (supportActionBar3 != null) supportActionBar3.setDisplayShowTitleEnabled(false);

                                                    ProfileGroupBinding localBinding2 = this.binding;
                                                    if (localBinding2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialToolbar) localBinding2.toolbar).setNavigationOnClickListener(new ProfileGroupClickListener(this, 1));

                                                    // Converts 160 dp to pixels, truncated by the int
                                                    // cast; for example, density 2.0 gives 320 px and
                                                    // density 2.75 gives 440 px. The value and a fresh
                                                    // BooleanRef go to the offset listener; the
                                                    // BooleanRef is a mutable flag that persists between
                                                    // offset callbacks.
                                                    int dimension = (int) (getResources().getDisplayMetrics().density * 160.0f);
                                                    Ref.BooleanRef checkBoxListener = new Ref.BooleanRef();
                                                    ProfileGroupBinding localBinding4 = binding;
                                                    if (localBinding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    AppBarLayout appBarLayout = (AppBarLayout) localBinding4.appBar;
                                                    appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, dimension, checkBoxListener, 1));

                                                    ProfileGroupBinding localBinding5 = binding;
                                                    if (localBinding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) localBinding5.swipeRefreshLayout;
                                                    ActivityListener action = new ActivityListener(28, this);
                                                    swipeRefresh.setOnRefreshListener(action);

                                                    ListSize listSize = ListSize.SMALL;
                                                    ItemSelectListener selector = new ItemSelectListener(10, this);
                                                    // Built with ListSize.SMALL, false and 0.1f as
                                                    // given; the ItemSelectListener holding this
                                                    // activity receives item selections from the list.
                                                    onlineListAdapter = new OnlineListAdapter(this, listSize, false, 0.1f, selector);

                                                    ProfileGroupBinding localBinding7 = binding;
                                                    if (localBinding7 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((RecyclerView) localBinding7.recyclerList).setHasFixedSize(true);

                                                    ProfileGroupBinding localBinding8 = binding;
                                                    if (localBinding8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((RecyclerView) localBinding8.recyclerList).setLayoutManager(new LinearLayoutManager(this, 1, false));

                                                    ProfileGroupBinding localBinding9 = binding;
                                                    if (localBinding9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    OnlineListAdapter adapter = onlineListAdapter;
                                                    if (adapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                                                        throw null;
                                                    }
                                                    ((RecyclerView) localBinding9.recyclerList).setAdapter(adapter);

                                                    ProfileGroupBinding localBinding10 = binding;
                                                    if (localBinding10 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((AvatarView) localBinding10.avatar).setOnClickListener(new ProfileGroupClickListener(this, 0));

                                                    ProfileGroupBinding localBinding11 = binding;
                                                    if (localBinding11 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialButton) localBinding11.option).setOnClickListener(new ProfileGroupClickListener(this, 2));

                                                    // LiveData.observe is lifecycle-bound, so state
                                                    // updates reach GroupProfileResourceHandler through
                                                    // the ForwardingObserver only while this activity is
                                                    // at least started.
                                                    LiveData leaveGroupLive = getViewModel().getState();
                                                    ForwardingObserver observer = new ForwardingObserver(8, new GroupProfileResourceHandler(this));
                                                    leaveGroupLive.observe(this, observer);

                                                    // Events are bound through LiveDataBinder with this
                                                    // activity as lifecycle owner and are handled by an
                                                    // ActivityObserver that holds this activity.
                                                    LiveDataBinder.observe(getViewModel().getEvents(), this, new ActivityObserver(5, this));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the id stored just before
        // that lookup into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Only builds the lazy holder; no ViewModel exists until getViewModel is first called.
     * Accessor 4 fills the ViewModelLazy store position, accessor 3 the factory position and
     * accessor 5 the extras position.
     */
    public ProfileGroupActivity() {
        ViewModelAccessor ownerProducer = new ViewModelAccessor(this, 3);
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(GroupViewModel.class),
                new ViewModelAccessor(this, 4),
                ownerProducer,
                new ViewModelAccessor(this, 5));
    }
}
