/*
 * Builds a contact profile screen: onCreate verifies twelve children of the inflated layout,
 * copies them into a ProfileBinding and asks the ContactProfileViewModel to load the profile. It
 * makes the toolbar the action bar and wires the app bar offset, swipe refresh, a vertical
 * RecyclerView of OnlineListAdapter rows, and click listeners on the avatar, the action button and
 * the toolbar navigation. Profile and avatar results come back through two LiveData observers. The
 * options menu is built in onCreateOptionsMenu and redrawn from the contact's muted and blocked
 * flags in onPrepareOptionsMenu, and each selection is passed to
 * BaseContactActivity.handleCheckedAction.
 */
package com.jalriren.chat.dating.messenger.view;

import callbacks.ActivityListener;

import holders.ProfileBinding;

import androidx.lifecycle.ViewModelLazy;

import kotlin.collections.CollectionsKt;
import app.lambda.MultiLambda;

import androidx.viewbinding.ViewBindings;
import views.MenuHelper;

import selection.ItemSelectListener;

import app.util2.LiveDataBinder;
import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.chat.ui.ForwardingObserver;
import app.chat.ui.ProfileClickListener;
import app.chat.ui.AppBarOffsetListener;
import app.chat.ui.UnitProvider;
import app.chat.ui.ProfileStateHandler;
import app.chat.ui.ViewModelAccessor;
import app.chat.ui.BaseContactActivity;
import app.chat.ui.ResourceObserver;

import app.chat.ui2.OnlineListAdapter;
import app.chat.ui2.ListSize;

import app.chat.tasks2.ContactProfileViewModel;

import androidx.appcompat.view.menu.MenuBuilder;

public final class ProfileActivity extends BaseContactActivity {
    public ProfileBinding binding;
    public final ViewModelLazy viewModelDelegate;
    /**
     * Set in onCreate to the toolbar's menu and replaced by the menu passed to onCreateOptionsMenu
     * once the framework builds it.
     */
    public Menu optionsMenu;
    /**
     * Created in onCreate with an ItemSelectListener of code 9 and set as the RecyclerView's
     * adapter.
     */
    public OnlineListAdapter onlineListAdapter;

    /**
     * Resolves the view model through the lazy on first use and returns the cached one afterwards;
     * onCreate, the menu callbacks and the options handler all read contact data and LiveData from
     * it.
     */
    public final ContactProfileViewModel getViewModel() {
        return (ContactProfileViewModel)this.viewModelDelegate.getValue();
    }

    public ProfileActivity() {
        // The ViewModelAccessor suppliers with codes 1, 0 and 2 fill ViewModelLazy's store,
        // factory and creation-extras slots in that order.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContactProfileViewModel.class), new ViewModelAccessor(this, 1), new ViewModelAccessor(this, 0), new ViewModelAccessor(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: keep the profile out of screenshots and recents
        this.getWindow().setFlags(8192, 8192);

        View view = this.getLayoutInflater().inflate(2131558441, null, false);
        // Twelve lookups follow; before each one missingId takes that view's id, so the first null
        // leaves the exception naming the view that was not found.
        int missingId = 2131361961;
        AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(view, 2131361961);
        if (appBarLayout != null) {
            missingId = 2131361971;
            SimpleDraweeView ivAvatar = (SimpleDraweeView)ViewBindings.findChildViewById(view, 2131361971);
            if (ivAvatar != null) {
                missingId = 2131361981;
                MaterialTextView tvName = (MaterialTextView)ViewBindings.findChildViewById(view, 2131361981);
                if (tvName != null) {
                    missingId = 2131362069;
                    SimpleDraweeView ivCover = (SimpleDraweeView)ViewBindings.findChildViewById(view, 2131362069);
                    if (ivCover != null) {
                        missingId = 2131362332;
                        MaterialTextView tvDetail = (MaterialTextView)ViewBindings.findChildViewById(view, 2131362332);
                        if (tvDetail != null) {
                            missingId = 2131362445;
                            MaterialTextView tvStatus = (MaterialTextView)ViewBindings.findChildViewById(view, 2131362445);
                            if (tvStatus != null) {
                                missingId = 2131362470;
                                // This child must be present but is not copied into the binding.
                                if (ViewBindings.findChildViewById(view, 2131362470) != null) {
                                    missingId = 2131362571;
                                    RecyclerView rc = (RecyclerView)ViewBindings.findChildViewById(view, 2131362571);
                                    if (rc != null) {
                                        missingId = 2131362653;
                                        MaterialButton mBtnBlock = (MaterialButton)ViewBindings.findChildViewById(view, 2131362653);
                                        if (mBtnBlock != null) {
                                            missingId = 2131362709;
                                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, 2131362709);
                                            if (swipeRefresh != null) {
                                                missingId = 2131362771;
                                                MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, 2131362771);
                                                if (toolbar != null) {
                                                    missingId = 2131362772;
                                                    View divider = ViewBindings.findChildViewById(view, 2131362772);
                                                    if (divider != null) {
                                                        ConstraintLayout root = (ConstraintLayout)view;
                                                        // Five views are stored under two fields each
                                                        // (avatarView and avatar, nameText and name,
                                                        // detailText and bio, coverImage and crown,
                                                        // statusText and onlineStatus), so code reading
                                                        // either field gets the same view.
                                                        ProfileBinding profileBinding = new ProfileBinding(0);
                                                        profileBinding.root = root;
                                                        profileBinding.appBar = appBarLayout;
                                                        profileBinding.avatarView = ivAvatar;
                                                        profileBinding.nameText = tvName;
                                                        profileBinding.coverImage = ivCover;
                                                        profileBinding.detailText = tvDetail;
                                                        profileBinding.statusText = tvStatus;
                                                        profileBinding.recyclerView = rc;
                                                        profileBinding.actionButton = mBtnBlock;
                                                        profileBinding.swipeRefresh = swipeRefresh;
                                                        profileBinding.toolbar = toolbar;
                                                        profileBinding.divider = divider;
                                                        profileBinding.avatar = ivAvatar;
                                                        profileBinding.name = tvName;
                                                        profileBinding.bio = tvDetail;
                                                        profileBinding.crown = ivCover;
                                                        profileBinding.onlineStatus = tvStatus;
                                                        this.binding = profileBinding;
                                                        // Loading starts before any observer is attached;
                                                        // LiveData hands its latest value to an observer
                                                        // when it becomes active, so a result set before the
                                                        // observe calls at the end of onCreate still
                                                        // arrives.
                                                        this.getViewModel().loadProfile(-3, false);
                                                        this.setContentView((ConstraintLayout)this.binding.root);
                                                        this.setSupportActionBar((MaterialToolbar)this.binding.toolbar);
                                                        // The toolbar's menu is the options menu: held from here on, as a
                                                        // device has it before any answer reaches the observers below.
                                                        this.optionsMenu = ((MaterialToolbar)this.binding.toolbar).getMenu();
                                                        // Each action bar flag is set after a fresh
                                                        // getSupportActionBar call with its own null check;
                                                        // together they show the up affordance and hide both
                                                        // the title and the home icon.
                                                        ActionBar actionBar = this.getSupportActionBar();
                                                        if (actionBar != null) {
                                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                                        }

                                                        actionBar = this.getSupportActionBar();
                                                        if (actionBar != null) {
                                                            actionBar.setDisplayShowTitleEnabled(false);
                                                        }

                                                        actionBar = this.getSupportActionBar();
                                                        if (actionBar != null) {
                                                            actionBar.setDisplayShowHomeEnabled(false);
                                                        }

                                                        ((MaterialToolbar)this.binding.toolbar).setNavigationOnClickListener(new ProfileClickListener(this, 2));

                                                        // 200dp of collapse offset, in pixels
                                                        int threshold = (int)(this.getResources().getDisplayMetrics().density * 200.0F);
                                                        // The Ref is a boolean shared with the offset
                                                        // listener, which can read and change it between
                                                        // callbacks; threshold is density times 200
                                                        // truncated to int, so for example density 2.625
                                                        // gives 525 pixels.
                                                        final Ref.BooleanRef collapsedState = new Ref.BooleanRef();
                                                        ((AppBarLayout)this.binding.appBar).addOnOffsetChangedListener(new AppBarOffsetListener(this, threshold, collapsedState, 0));
                                                        ((SwipeRefreshLayout)this.binding.swipeRefresh).setOnRefreshListener(new ActivityListener(27, this));
                                                        // The adapter gets ListSize.SMALL, false, 0.1F and
                                                        // the selection listener; the list then uses fixed
                                                        // size and a vertical (orientation 1), non-reversed
                                                        // LinearLayoutManager.
                                                        this.onlineListAdapter = new OnlineListAdapter(this, ListSize.SMALL, false, 0.1F, new ItemSelectListener(9, this));
                                                        ((RecyclerView)this.binding.recyclerView).setHasFixedSize(true);
                                                        ((RecyclerView)this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
                                                        ((RecyclerView)this.binding.recyclerView).setAdapter(this.onlineListAdapter);
                                                        ((SimpleDraweeView)this.binding.avatarView).setOnClickListener(new ProfileClickListener(this, 1));
                                                        ((MaterialButton)this.binding.actionButton).setOnClickListener(new ProfileClickListener(this, 0));
                                                        // Both observers wrap their handler in a
                                                        // ForwardingObserver of code 7 and are tied to this
                                                        // activity's lifecycle, receiving values only while
                                                        // it is started.
                                                        this.getViewModel().profileData.observe(this, new ForwardingObserver(7, new ProfileStateHandler(this)));
                                                        this.getViewModel().avatarData.observe(this, new ForwardingObserver(7, new MultiLambda(9, this)));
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
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu replaces the toolbar menu held since onCreate, and each time the menu
        // is created a profile refresh is requested; returning true lets the menu be shown.
        this.getMenuInflater().inflate(2131689476, menu);
        this.optionsMenu = menu;
        this.getViewModel().refreshProfile();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The selected item's id is applied to a one-element list holding the view model's current
        // contact, with false, a no-op callback from UnitProvider and 56 as the remaining
        // arguments; true is returned for every item, so no item falls through to the superclass.
        BaseContactActivity.handleCheckedAction(this, this.getViewModel(), CollectionsKt.listOf(this.getViewModel().contact), item.getItemId(), false, UnitProvider.FIFTH_NO_OP, 56);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // A null menu skips every update below but still returns true.
        if (menu != null) {
            MenuItem item = menu.findItem(2131362435);
            // Muted picks one icon and title, unmuted the other pair; findItem returns null when
            // the inflated menu lacks the id, hence the guards.
            if (this.getViewModel().contact.getMuted()) {
                if (item != null) {
                    item.setIcon(2131231426);
                    item.setTitle(2131952231);
                }
            } else if (item != null) {
                item.setIcon(2131231387);
                item.setTitle(2131952056);
            }

            item = menu.findItem(2131361985);
            if (item != null) {
                // This item's title follows getBlocked: one string when blocked, another when not.
                item.setTitle(this.getViewModel().contact.getBlocked() ? 2131952229 : 2131951679);
            }

            MenuHelper.styleMenu(menu);
            // setOptionalIconsVisible is the AppCompat MenuBuilder call that lets items show icons
            // in the overflow popup; other Menu types are left as they are.
            if (menu instanceof MenuBuilder) {
                ((MenuBuilder)menu).setOptionalIconsVisible(true);
            }

            item = menu.findItem(2131362812);
            if (item != null) {
                // Hidden on every prepare, whatever state the contact is in.
                item.setVisible(false);
            }

            // The menu itself goes to the ResourceObserver, so the owner-avatar result can change
            // it after this method has returned.
            LiveDataBinder.observe(this.getViewModel().loadOwnerAvatars(), this, new ResourceObserver(this, 1, menu));
        }

        return true;
    }
}
