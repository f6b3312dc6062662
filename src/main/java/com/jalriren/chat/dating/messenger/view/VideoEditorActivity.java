/*
 * Plays the media named by the intent's "uri" extra in a looping player, under a toolbar showing
 * the "title" and "subtitle" extras. onCreate builds the view binding by hand, colours the system
 * bars, wires the fullscreen helper, toolbar and player, and starts playback. Network URLs get a
 * custom data source factory before the player is built. The player made in onCreate is then
 * shared by the lifecycle callbacks: onPause drops play-when-ready, onResume shows the controls
 * again and onDestroy releases it. The floating button gets the same URI, and view-model events
 * are observed with this activity as owner.
 */
package com.jalriren.chat.dating.messenger.view;

import fullscreen.FullscreenHelper;

import app.ui.listeners.ViewClickRouter;

import D.PlayerState;

import androidx.core.content.ContextCompat;

import transitions.EdgeToEdge;

import I0.MediaSourceBuilder;
import I0.MediaSourceProvider;

import androidx.lifecycle.ViewModelLazy;

import P.InsetsControllerApi23;
import P.InsetsControllerApi26;
import P.InsetsControllerApi30;
import P.InsetsControllerBase;
import P.ViewCompatHelper;
import P.ViewTags;

import androidx.viewbinding.ViewBindings;

import app.util2.LiveDataBinder;
import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;

import androidx.constraintlayout.widget.ConstraintLayout;
import datasource.l0_2;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import com.jalriren.chat.dating.messenger.R;

import i1.ListUtils;

import java.util.HashMap;
import java.util.WeakHashMap;

import app.chat.ui.ActivityObserver;
import app.chat.ui.BaseContactActivity;
import app.chat.ui.ClickActionListener;
import app.chat.ui.CompositeCallback;
import app.chat.ui.VideoPlaybackListener;
import app.chat.ui.ViewModelAccessor;

import p0.D_2;

import app.media.Heartbeat;
import system.SystemUiVisibilityListener;

import app.chat.tasks2.BaseViewModel;

import s0.StateChecks;

import v0.SourceFactory;

import y3.SourceFactoryLoader;

import z0.AudioPlayer;
import z0.PlayerBuilder;

import z6.MediaItemBinding;

public final class VideoEditorActivity extends BaseContactActivity {
    public static final int STABILITY;
    public static final int NO_FLAGS = 0;
    /**
     * Assigned once in onCreate from PlayerBuilder.build(). onPause and onDestroy throw an
     * uninitialized-property error if it is still null, for example when onCreate stopped on a
     * missing view.
     */
    public AudioPlayer player;
    public FullscreenHelper fullscreenHelper;
    /**
     * Nothing is created until the first getValue(), which is the events subscription at the end
     * of onCreate.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set only after every required child view was found. onResume throws if it is still null.
     */
    public MediaItemBinding binding;

    static {
        STABILITY = 0;
    }

    public VideoEditorActivity() {
        super();
        ViewModelAccessor viewModelAccessor = new ViewModelAccessor(this, 21);
        // The arguments follow ViewModelLazy's order: accessor 22 supplies the store, 21 the
        // factory and 23 the creation extras.
        this.viewModel = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BaseViewModel.class), new ViewModelAccessor(this, 22), viewModelAccessor, new ViewModelAccessor(this, 23));
    }

    @Override
    public final void finish() {
        // super.finish() must run first, because a close or pending transition override only
        // affects a finish already under way. API 34 and up use the newer close-transition call.
        // Older levels fade this screen out with no enter animation (0).
        super.finish();
        if (Build.VERSION.SDK_INT >= 34) {
            EdgeToEdge.overrideCloseTransition(this);
        } else {
            overridePendingTransition(0, R.anim.fade_out);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.setFlags(8192, 8192);
        // Inflated without a parent. The required children are then looked up one by one, and i
        // records the ID of the first one missing so the exception at the end can name it.
        View layoutView = getLayoutInflater().inflate(R.layout.activity_editor, null, false);
        int i = R.id.app_bar;
        // The app bar is only checked for presence here. It is found again by ID later for the
        // system UI listener.
        if ((AppBarLayout) ViewBindings.findChildViewById(layoutView, R.id.app_bar) != null) {
            MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(layoutView, R.id.title);
            if (titleView != null) {
                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(layoutView, R.id.playerView);
                if (playerView != null) {
                    FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(layoutView, R.id.fab);
                    if (fab != null) {
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(layoutView, R.id.window_toolbar);
                        if (toolbar != null) {
                            if (ViewBindings.findChildViewById(layoutView, R.id.window_frame) != null) {
                                MediaItemBinding binding = new MediaItemBinding();
                                binding.title = titleView;
                                binding.playerView = playerView;
                                binding.fab = fab;
                                binding.toolbar = toolbar;
                                this.binding = binding;
                                // The cast assumes the layout's root is a ConstraintLayout. The
                                // binding is stored before the content is set.
                                setContentView((ConstraintLayout) layoutView);
                                int navBarColor = ContextCompat.getColor(this, R.color.black);
                                window = getWindow();
                                window.addFlags(Integer.MIN_VALUE);
                                // getDecorView() makes sure the window's decor view exists before
                                // an insets controller is built for this window.
                                window.getDecorView();
                                // The controller class is picked by API level (30+, 26+, 23+, else
                                // the base one). Light status bars are turned off because the bars
                                // are painted black just below.
                                int sdkInt = Build.VERSION.SDK_INT;
                                (sdkInt >= 30 ? new InsetsControllerApi30(window)
                                        : sdkInt >= 26 ? new InsetsControllerApi26(window) : sdkInt >= 23 ? new InsetsControllerApi23(window) : new InsetsControllerBase(window))
                                        .setLightStatusBars(false);
                                window.setStatusBarColor(navBarColor);
                                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
                                Intent intent = getIntent();
                                // A missing extra falls back to an empty string. The toolbar then
                                // shows blank text, and the empty URI is still passed to the
                                // player and the button.
                                String stringUri = intent.getStringExtra("uri");
                                if (stringUri == null) {
                                    stringUri = "";
                                }
                                String mediaName = intent.getStringExtra("title");
                                if (mediaName == null) {
                                    mediaName = "";
                                }
                                String string = intent.getStringExtra("subtitle");
                                if (string == null) {
                                    string = "";
                                }

                                // The helper is set up before its insets callback is attached to
                                // window_frame. The callback shares this same helper instance.
                                this.fullscreenHelper = new FullscreenHelper(29, this);
                                this.fullscreenHelper.setup();
                                View frame = findViewById(R.id.window_frame);
                                CompositeCallback insetsCallback = new CompositeCallback(5, this.fullscreenHelper);
                                WeakHashMap viewMap = ViewCompatHelper.viewMap;
                                ViewTags.setInsetsListener(frame, insetsCallback);
                                // The app bar is handed to the listener for system UI visibility
                                // changes on the decor view.
                                View[] controlUI = {findViewById(R.id.app_bar)};
                                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(controlUI));
                                ((MaterialToolbar) binding.toolbar).setTitle(mediaName);
                                ((MaterialToolbar) binding.toolbar).setSubtitle(string);
                                setSupportActionBar((MaterialToolbar) binding.toolbar);
                                // Each getSupportActionBar() result is checked for null on its
                                // own. Up navigation and the home icon are enabled on the toolbar
                                // that was just installed.
                                ActionBar aVarC = getSupportActionBar();
                                if (aVarC != null) {
                                    aVarC.setDisplayHomeAsUpEnabled(true);
                                }
                                ActionBar aVarC2 = getSupportActionBar();
                                if (aVarC2 != null) {
                                    aVarC2.setDisplayShowHomeEnabled(true);
                                }
                                ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new ViewClickRouter(13, this));
                                PlayerBuilder playerBuilder = new PlayerBuilder(this);
                                // Only network URLs take this branch. An http or https URI gets
                                // the custom data source factory and media source provider, while
                                // a content or file URI keeps the builder's default source
                                // factory.
                                if (URLUtil.isNetworkUrl(stringUri)) {
                                    ListUtils listUtils = new ListUtils(6);
                                    l0_2 dataSourceFactory = new l0_2(27);
                                    dataSourceFactory.b = Heartbeat.INSTANCE;
                                    dataSourceFactory.w = listUtils;
                                    MediaSourceBuilder mediaSourceBuilder = new MediaSourceBuilder(this);
                                    mediaSourceBuilder.dataSourceFactory = dataSourceFactory;
                                    SourceFactoryLoader loader = mediaSourceBuilder.loader;
                                    // A new data source factory invalidates the cached media source factories
                                    if (dataSourceFactory != (SourceFactory) loader.factory) {
                                        loader.factory = dataSourceFactory;
                                        ((HashMap) loader.suppliers).clear();
                                        ((HashMap) loader.factories).clear();
                                    }
                                    // The media source factory can only be set before build().
                                    // checkState fails if this builder has already built a player.
                                    StateChecks.checkState(!playerBuilder.buildCalled);
                                    playerBuilder.mediaSourceFactory = new MediaSourceProvider(1, mediaSourceBuilder);
                                }
                                // Built exactly once. Whichever source factory was set above is
                                // fixed from here on.
                                AudioPlayer player = this.player = playerBuilder.build();
                                ((PlayerView) binding.playerView).setPlayer(player);

                                ((PlayerView) binding.playerView).setShowNextButton(false);
                                ((PlayerView) binding.playerView).setShowPreviousButton(false);
                                ((PlayerView) binding.playerView).setShowFastForwardButton(false);
                                ((PlayerView) binding.playerView).setShowRewindButton(false);
                                ((PlayerView) binding.playerView).setControllerShowTimeoutMs(3000);
                                ((PlayerView) binding.playerView).setControllerVisibilityListener(new CompositeCallback(0, this));
                                D_2 mediaItem = D_2.a(stringUri);
                                PlayerState playerState = this.player;
                                if (playerState == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("player");
                                    throw null;
                                }
                                // The item and repeat mode are set before prepare(), so the first
                                // load already uses them.
                                playerState.setMediaItem(mediaItem);
                                AudioPlayer playerState2 = this.player;
                                playerState2.setRepeatMode(1);
                                playerState2.prepare();
                                playerState2.verifyThread();
                                // Play-when-ready is asked for through the audio focus manager
                                // rather than set directly. The command it returns decides the
                                // reason code passed on to updatePlayWhenReady.
                                int playerCommand = playerState2.audioFocusManager.updateAudioFocus(playerState2.getPlaybackState(), true);
                                playerState2.updatePlayWhenReady(playerCommand, playerCommand != 1 ? 2 : 1, true);
                                ((PlayerView) binding.playerView).setTag(Boolean.FALSE);
                                // The playback listener is added after playback has been
                                // requested. It is registered directly on the player's listener
                                // set.
                                this.player.listeners.add(new VideoPlaybackListener(this, 1));
                                ((FloatingActionButton) binding.fab).setOnClickListener(new ClickActionListener(this, 2, stringUri));
                                // The view model is first created here. Its events are delivered
                                // with this activity passed as the owner.
                                LiveDataBinder.observe(((BaseViewModel) this.viewModel.getValue()).getEvents(), this, new ActivityObserver(8, this));
                                return;
                            }
                            i = R.id.window_frame;
                        } else {
                            i = R.id.window_toolbar;
                        }
                    } else {
                        i = R.id.fab;
                    }
                } else {
                    i = R.id.playerView;
                }
            } else {
                i = R.id.title;
            }
        }
        // Reached only when a required child is missing. The lookup order is app_bar, title,
        // playerView, fab, window_toolbar, window_frame. Example: a layout without R.id.fab leaves
        // i = R.id.fab, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(i)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Throws if onCreate never assigned the player.
        if (this.player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        this.player.verifyThread();
        AudioPlayer exoPlayer = this.player;
        int playbackState = exoPlayer.getPlaybackState();
        // This follows the same audio-focus path as onCreate, but with play-when-ready false, so
        // the player stops wanting to play while paused. onResume does not turn it back on; it
        // only shows the controls.
        exoPlayer.updatePlayWhenReady(exoPlayer.audioFocusManager.updateAudioFocus(playbackState, false), 1, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MediaItemBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PlayerView playerView = (PlayerView) binding.playerView;
        // The controls are shown on every resume, and the 3000 ms hide timeout set in onCreate
        // applies again.
        playerView.showController();
    }

    @Override
    public final void onDestroy() {
        if (this.player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // The player is released before super.onDestroy(). It must not be used after this point.
        this.player.release();
        super.onDestroy();
    }
}
