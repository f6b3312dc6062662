/*
 * Shows a swipeable full-screen gallery of avatars passed in the launching intent, with a title,
 * details text, an optional owner badge and a page-dot indicator. onCreate sets up the window,
 * inflates the layout and fills the binding by hand. setUpViews then reads the intent extras,
 * installs the pager adapter and indicator, and hooks up the full-screen helper, the click
 * listeners and the view model's event stream. The binding must be filled before setUpViews or
 * onConfigurationChanged use it; each access checks it again and throws if it is still unset.
 * Turning to landscape hides the bottom sheet, and finish swaps in a custom close animation.
 */
package com.jalriren.chat.dating.messenger.view;

import androidx.lifecycle.ViewModelLazy;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import avatar.AvatarViewer;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.R;

import databinding.ProfileGroupBinding;

import fullscreen.FullscreenHelper;

import java.util.List;
import java.util.WeakHashMap;

import system.SystemUiVisibilityListener;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import transitions.EdgeToEdge;

import app.chat.ui.ActivityObserver;
import app.chat.ui.AvatarClickListener;
import app.chat.ui.AvatarPagerAdapter;
import app.chat.ui.BaseContactActivity;
import app.chat.ui.CompositeCallback;
import app.chat.ui.ViewModelLookup;

import app.util2.LiveDataBinder;

import app.chat.tasks2.DefaultBaseViewModel;

public final class AvatarActivity extends BaseContactActivity {
    public static final AvatarViewer Companion = new AvatarViewer(18);
    /**
     * Builds nothing until getValue; it then uses the store, factory and creation-extras suppliers
     * passed in that order, so the same DefaultBaseViewModel outlives configuration changes for as
     * long as the activity's ViewModel store lives.
     */
    private final ViewModelLazy viewModel;
    public ProfileGroupBinding binding;
    public AvatarPagerAdapter pagerAdapter;
    public FullscreenHelper fullScreenHelper;
    /**
     * Filled from the "avatarList" extra in setUpViews; stays null if the extra is absent.
     */
    public List avatarList;

    public AvatarActivity() {
        ViewModelLookup ownerLookup = new ViewModelLookup(this, 0);
        // Only the supplier lambdas are created here; nothing is resolved until the value is first
        // read, after the activity is attached.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DefaultBaseViewModel.class), new ViewModelLookup(this, 1), ownerLookup, new ViewModelLookup(this, 2));
    }

    public final DefaultBaseViewModel getViewModel() {
        return (DefaultBaseViewModel) viewModel.getValue();
    }

    @Override // androidx.activity.ComponentActivity, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // Configuration.orientation is 2 for landscape and 1 for portrait; any other value, such
        // as undefined, leaves the views as they are.
        int orientation = configuration.orientation;
        if (orientation == 2) {
            ProfileGroupBinding profileGroupBinding = this.binding;
            if (profileGroupBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ConstraintLayout) profileGroupBinding.bottomSheet).setVisibility(View.GONE);
            profileGroupBinding = this.binding;
            if (profileGroupBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // In landscape the overlay group is tagged with 0 under group_buttons_visibility; the
            // portrait branch clears the same tag with null.
            Integer hiddenState = 0;
            ((Group) profileGroupBinding.overlayGroup).setTag(R.id.group_buttons_visibility, hiddenState);
        } else if (orientation == 1) {
            ProfileGroupBinding profileGroupBinding = this.binding;
            if (profileGroupBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileGroupBinding.bottomSheet.setVisibility(View.VISIBLE);
            profileGroupBinding = this.binding;
            if (profileGroupBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((Group) profileGroupBinding.overlayGroup).setTag(R.id.group_buttons_visibility, (Object) null);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE
        getWindow().setFlags(8192, 8192);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.addFlags(Integer.MIN_VALUE);
        window.getDecorView();
        int sdk = Build.VERSION.SDK_INT;
        // Passing false asks for light-coloured status-bar icons.
        new WindowInsetsControllerCompat(window, window.getDecorView())
                .setAppearanceLightStatusBars(false);
        window.setStatusBarColor(-16777216);
        // Inflated with no parent; the root only becomes the content view after every required
        // child has been found.
        View rootLayout = this.getLayoutInflater().inflate(2131558430, null, false);

        // missingId is advanced before each lookup, so when a lookup returns null it still holds
        // that view's id and the exception below names the first missing view; e.g. if backIcon is
        // found but the next lookup fails, the message names the resource for 2131362082.
        int missingId = 2131361973;
        AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootLayout, 2131361973);
        if (backIcon != null) {
            ConstraintLayout rootContainer = (ConstraintLayout) rootLayout;
            missingId = 2131362082;
            MaterialTextView ownerBadge = (MaterialTextView) ViewBindings.findChildViewById(rootLayout, 2131362082);
            if (ownerBadge != null) {
                missingId = 2131362096;
                MaterialTextView profileImageView = (MaterialTextView) ViewBindings.findChildViewById(rootLayout, 2131362096);
                if (profileImageView != null) {
                    missingId = 2131362265;
                    Group overlayGroup = (Group) ViewBindings.findChildViewById(rootLayout, 2131362265);
                    if (overlayGroup != null) {
                        missingId = 2131362275;
                        ConstraintLayout bottomSheet = (ConstraintLayout) ViewBindings.findChildViewById(rootLayout, 2131362275);
                        if (bottomSheet != null) {
                            missingId = 2131362505;
                            ScrollingPagerIndicator dotsIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootLayout, 2131362505);
                            if (dotsIndicator != null) {
                                missingId = 2131362542;
                                LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootLayout, 2131362542);
                                if (progressBar != null) {
                                    missingId = 2131362765;
                                    MaterialTextView titleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootLayout, 2131362765);
                                    if (titleTextView != null) {
                                        missingId = 2131362773;
                                        View overlayView = ViewBindings.findChildViewById(rootLayout, 2131362773);
                                        if (overlayView != null) {
                                            missingId = 2131362811;
                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootLayout, 2131362811);
                                            if (viewPager != null) {
                                                // The binding is only created once every lookup has
                                                // succeeded, and it holds the views the rest of the
                                                // class reads.
                                                binding = new ProfileGroupBinding();
                                                binding.root = rootContainer;
                                                binding.backIcon = backIcon;
                                                binding.ownerBadge = ownerBadge;
                                                binding.detailsText = profileImageView;
                                                binding.overlayGroup = overlayGroup;
                                                binding.bottomSheet = bottomSheet;
                                                binding.dotsIndicator = dotsIndicator;
                                                binding.titleText = titleTextView;
                                                binding.overlayView = overlayView;
                                                binding.viewPager = viewPager;
                                                setContentView(rootContainer);
                                                // setUpViews runs after setContentView, so the
                                                // adapter and listeners attach to views already in
                                                // the window.
                                                setUpViews();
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
        // Reached only when a lookup failed; getResourceName turns the id into its resource name
        // for the message.
        String resourceName = rootLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setUpViews() {
        Intent intent = getIntent();
        // Absent extras leave title and details null, which are shown below as empty text; a
        // missing "owner" flag hides the badge.
        String title = intent.getStringExtra("title");
        String details = intent.getStringExtra("details");
        boolean showOwner = intent.getBooleanExtra("owner", false);

        ProfileGroupBinding profileGroupBinding = this.binding;
        if (profileGroupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) profileGroupBinding.titleText).setText(title == null ? "" : title);
        profileGroupBinding = this.binding;
        if (profileGroupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) profileGroupBinding.detailsText).setText(details == null ? "" : details);
        profileGroupBinding = this.binding;
        if (profileGroupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) profileGroupBinding.backIcon).setOnClickListener(new AvatarClickListener(this, 2));
        profileGroupBinding = this.binding;
        if (profileGroupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) profileGroupBinding.ownerBadge).setVisibility(showOwner ? View.VISIBLE : View.GONE);
        Intent avatarIntent = this.getIntent();
        this.avatarList = avatarIntent.getStringArrayListExtra("avatarList");
        // Starts on the first page when "selectedIndex" is absent.
        int initialIndex = avatarIntent.getIntExtra("selectedIndex", 0);
        AvatarPagerAdapter adapter = this.pagerAdapter = new AvatarPagerAdapter(this);
        profileGroupBinding = this.binding;
        if (profileGroupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) profileGroupBinding.viewPager).setAdapter(adapter);
        profileGroupBinding = this.binding;
        if (profileGroupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher pagerAttacher = new ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher();
        ((ScrollingPagerIndicator) profileGroupBinding.dotsIndicator).attachToPager((ViewPager2) profileGroupBinding.viewPager, pagerAttacher);
        // The starting page is applied only for a non-empty list and an index below its size; e.g.
        // with 3 avatars, index 2 opens the third page without animation, while index 5 leaves the
        // pager on its first page.
        if (this.avatarList != null && !avatarList.isEmpty()) {
            List avatars = avatarList;
            int count = avatars != null ? avatars.size() : 0;
            if (initialIndex < count) {
                profileGroupBinding = this.binding;
                if (profileGroupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((ViewPager2) profileGroupBinding.viewPager).setCurrentItem(initialIndex, false);
            }
        }

        // The helper is attached before the insets and system-UI listeners below are registered.
        this.fullScreenHelper = new FullscreenHelper(29, this);
        fullScreenHelper.attach();

        FullscreenHelper helper = this.fullScreenHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenHelper");
            throw null;
        }
        profileGroupBinding = this.binding;
        if (profileGroupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Window insets delivered to the overlay view go through a callback built around the
        // full-screen helper.
        CompositeCallback insetsCallback = new CompositeCallback(5, helper);
        ViewCompat.setOnApplyWindowInsetsListener((View) profileGroupBinding.overlayView, insetsCallback);
        if (this.fullScreenHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenHelper");
            throw null;
        }
        Window getWindow = getWindow();
        profileGroupBinding = this.binding;
        if (profileGroupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View[] views = {(Group) profileGroupBinding.overlayGroup};
        // The decor view reports changes in system bar visibility to a listener whose only view is
        // the overlay group.
        getWindow.getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(views));
        profileGroupBinding = this.binding;
        if (profileGroupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) profileGroupBinding.ownerBadge).setOnClickListener(new AvatarClickListener(this, 1));
        // Events are observed with this activity as lifecycle owner, so delivery stops when it is
        // destroyed.
        LiveDataBinder.observe(((DefaultBaseViewModel) viewModel.getValue()).getEvents(), this, new ActivityObserver(0, this));
        profileGroupBinding = this.binding;
        if (profileGroupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) profileGroupBinding.root).setOnClickListener(new AvatarClickListener(this, 0));
    }

    @Override
    public final void finish() {
        // overridePendingTransition only affects this exit when called right after finish; from
        // API 34 the close transition is overridden through EdgeToEdge instead.
        super.finish();
        if (Build.VERSION.SDK_INT >= 34) {
            EdgeToEdge.overrideCloseTransition(this);
        } else {
            // 0 means no entering animation; the second argument is the exit animation resource.
            this.overridePendingTransition(0, 2130771998);
        }

    }
}
