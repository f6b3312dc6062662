/*
 * Shows one photo full-screen: onCreate marks the window secure, verifies four children of the
 * inflated layout, and reads the "uri", "title" and "subtitle" extras from the launching Intent.
 * The title and subtitle go on a toolbar used as the action bar, both system bars get one color,
 * and the status bar gets light icons. The photo view loads the parsed Uri, and a FullscreenHelper
 * is enabled and fed one view's window insets through a CompositeCallback. finish applies a close
 * transition chosen by API level.
 */
package com.jalriren.chat.dating.messenger.view;

import fullscreen.FullscreenHelper;

import androidx.core.content.ContextCompat;

import androidx.lifecycle.ViewModelLazy;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import androidx.viewbinding.ViewBindings;

import layouts.PhotoBinding;

import app.util2.LiveDataBinder;
import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.WeakHashMap;

import app.chat.ui.ViewModelLookup;
import app.chat.ui.BaseContactActivity;
import app.chat.ui.ActivityObserver;
import app.chat.ui.CompositeCallback;

import system.SystemUiVisibilityListener;

import callbacks.ActivityListener;

import app.ui.listeners.ViewClickRouter;

import transitions.EdgeToEdge;

import me.relex.photodraweeview.PhotoDraweeView;

import app.chat.tasks2.BaseViewModel;

public final class PhotoActivity extends BaseContactActivity {
    public PhotoBinding binding;
    /**
     * Created and enabled in onCreate; the insets callback is built around this same instance.
     */
    public FullscreenHelper fullscreenHelper;
    public final ViewModelLazy viewModelDelegate;

    public PhotoActivity() {
        // Suppliers with codes 28, 27 and 29 fill ViewModelLazy's store, factory and extras slots,
        // and the BaseViewModel is resolved on the first getValue.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BaseViewModel.class), new ViewModelLookup(this, 28), new ViewModelLookup(this, 27), new ViewModelLookup(this, 29));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: keep the photo out of screenshots and recents
        getWindow().setFlags(8192, 8192);

        View view = this.getLayoutInflater().inflate(2131558440, null, false);
        // missingId starts as the app bar's id and is reassigned only on the failing branch; for
        // example, a null toolbar lookup sets it to 2131362771 before the throw.
        int missingId = 2131361961;
        if ((AppBarLayout)ViewBindings.findChildViewById(view, 2131361961) != null) {
            PhotoDraweeView ivPhoto = (PhotoDraweeView)ViewBindings.findChildViewById(view, 2131362518);
            if (ivPhoto != null) {
                MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, 2131362771);
                if (toolbar != null) {
                    // This view is not stored in the binding; it is found again below as the
                    // target for the insets listener.
                    if (ViewBindings.findChildViewById(view, 2131362773) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new PhotoBinding(root, ivPhoto, toolbar);
                        this.setContentView(root);
                        final int mdColor = ContextCompat.getColor(this, 2131100368);

                        Window window = this.getWindow();
                        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                        window.addFlags(Integer.MIN_VALUE);
                        View decorView = window.getDecorView();
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Passing false asks for light status bar icons.
                        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
                        window.setStatusBarColor(mdColor);
                        this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131100368));
                        Intent intent = this.getIntent();
                        String uri = intent.getStringExtra("uri");
                        // Absent extras become empty strings, so the toolbar setters and Uri.parse
                        // never see null; an empty uri parses to an empty Uri rather than failing.
                        uri = uri == null ? "" : uri;
                        String title = intent.getStringExtra("title");
                        title = title == null ? "" : title;
                        String subtitle = intent.getStringExtra("subtitle");
                        subtitle = subtitle == null ? "" : subtitle;
                        toolbar.setTitle(title);
                        toolbar.setSubtitle(subtitle);
                        this.setSupportActionBar(toolbar);
                        // getSupportActionBar is read again before each flag because it may return
                        // null; here the up arrow is shown and the action bar's title display is
                        // turned off.
                        ActionBar actionBar = this.getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                        }

                        actionBar = this.getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayShowTitleEnabled(false);
                        }

                        toolbar.setNavigationOnClickListener(new ViewClickRouter(9, this));
                        ivPhoto.setPhotoUri(Uri.parse(uri));
                        ivPhoto.setOnPhotoTapListener(new ActivityListener(26, this));
                        LiveDataBinder.observe(((BaseViewModel) this.viewModelDelegate.getValue()).loadOwnerAvatars(), this, new ActivityObserver(4, this));
                        this.fullscreenHelper = new FullscreenHelper(29, this);
                        this.fullscreenHelper.enable();
                        View insetsTarget = this.findViewById(2131362773);
                        CompositeCallback insListener = new CompositeCallback(5, this.fullscreenHelper);
                        // Insets dispatched to the view at 2131362773 go to the CompositeCallback
                        // around fullscreenHelper instead of that view's default handling.
                        ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, insListener);
                        Window window1 = this.getWindow();
                        View[] views = {this.findViewById(2131361961)};
                        // System UI visibility changes reach a listener holding a one-element
                        // array with the app bar.
                        window1.getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(views));
                        return;
                    }
                    missingId = 2131362773;
                } else {
                    missingId = 2131362771;
                }
            } else {
                missingId = 2131362518;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void finish() {
        super.finish();
        // super.finish runs first; on API 34 and up the EdgeToEdge helper sets the close
        // transition, and below that overridePendingTransition uses 0 (no enter animation) and the
        // given exit animation.
        if (Build.VERSION.SDK_INT >= 34) {
            EdgeToEdge.overrideCloseTransition(this);
        } else {
            this.overridePendingTransition(0, 2130771998);
        }

    }
}
