/*
 * Plays one video full screen, taking the source from the "uri" intent extra and showing the
 * "title" and "subtitle" extras on the toolbar. onCreate checks four layout views and styles the
 * window bars. It wires insets and system-UI listeners and builds the player, adding its own data
 * source factory for network URLs. It then binds the player to the player view, sets its repeat
 * mode and asks for playback through an audio-focus update. The player field ties the lifecycle
 * methods together: onPause and onDestroy read it, and both throw if onCreate never assigned it.
 * onResume shows the controls again, and finish applies a custom close transition.
 */
package com.jalriren.chat.dating.messenger.view;

import fullscreen.FullscreenHelper;

import androidx.core.content.ContextCompat;

import media.PlaybackBuilder;
import media.ToggleListener;

import androidx.lifecycle.ViewModelLazy;

import viewcompat.ControllerApi21;
import viewcompat.ControllerApi23;
import viewcompat.ControllerApi26;
import viewcompat.ControllerApi30;
import viewcompat.ViewCompatHelper;
import viewcompat.ViewTags;

import app.util2.LiveDataBinder;
import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;

import androidx.constraintlayout.widget.ConstraintLayout;
import datasource.l0_2;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import cache.CacheConfig;

import bindings.VideoBinding;

import java.util.HashMap;
import java.util.WeakHashMap;

import app.chat.ui.ActivityObserver;
import app.chat.ui.VideoPlaybackListener;
import app.chat.ui.CompositeCallback;
import app.chat.ui.ViewModelAccessor;
import app.chat.ui.BaseContactActivity;

import app.ui.listeners.ViewClickRouter;

import controller.ControllerListener;

import androidx.media3.common.util.Assertions;

import datasource.DataSourceFactory;

import kotlinx.coroutines.flow.Flow;

import loader.FactoryLoader;

import mediaitem.MediaItemFactory;

import playerapi.PlayerControl;

import transitions.EdgeToEdge;

import system.SystemUiVisibilityListener;
import video.DefaultLoaderFactory;

import app.chat.tasks2.BaseViewModel;

import players.AudioPlayer;
import players.PlayerBuilder;

public class VideoActivity extends BaseContactActivity {
  /**
   * Created in onCreate; onPause and onDestroy read it without a fallback, so it must be set
   * before either one runs.
   */
  public AudioPlayer player;
  /**
   * Created and enabled in onCreate, then wrapped as the insets callback.
   */
  public FullscreenHelper fullscreenHelper;
  public VideoBinding binding;
  /**
   * A lazily created BaseViewModel; this class uses it only for its event stream.
   */
  public final ViewModelLazy viewModel;

  
  public VideoActivity() {
    super();

    viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BaseViewModel.class), new ViewModelAccessor(this, 19), new ViewModelAccessor(this, 18), new ViewModelAccessor(this, 20));
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Block screenshots and screen recording.
    getWindow().setFlags(8192, 8192);
    View view = getLayoutInflater().inflate(2131558449, null, false);
    // The four required views are checked in turn, and each else branch at the bottom throws with
    // the resource name of the view that failed.
    if ((AppBarLayout) ViewBindings.findChildViewById(view, 2131361961) != null) {
      PlayerView player_view = (PlayerView) ViewBindings.findChildViewById(view, 2131362526);
      if (player_view != null) {
        MaterialToolbar saveToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131362771);
        if (saveToolbar != null) {
          // This view is only checked here; it is looked up again by the same id for the insets
          // listener.
          if (ViewBindings.findChildViewById(view, 2131362773) != null) {
            ConstraintLayout videoActivityBinding = (ConstraintLayout) view;
            VideoBinding binding = new VideoBinding();
            binding.playerView = player_view;
            binding.toolbar = saveToolbar;
            this.binding = binding;
            setContentView(videoActivityBinding);
            // The same colour resource is used for both the status bar and the navigation bar.
            int barColor = ContextCompat.getColor(this, 2131100368);
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            // Let the window draw the system bar backgrounds itself.
            window.addFlags(Integer.MIN_VALUE);
            window.getDecorView();
            // Picks the controller class for the running API level. Every branch passes false, so
            // only the code path differs, not the requested status-bar appearance.
            if (Build.VERSION.SDK_INT >= 30) {
              ControllerApi30 windowInsetsController2 = new ControllerApi30(window);
              windowInsetsController2.setLightStatusBars(false);
            } else if (Build.VERSION.SDK_INT >= 26) {
              ControllerApi26 windowInsetsController3 = new ControllerApi26(window);
              windowInsetsController3.setLightStatusBars(false);
            } else if (Build.VERSION.SDK_INT >= 23) {
              ControllerApi23 windowInsetsController4 = new ControllerApi23(window);
              windowInsetsController4.setLightStatusBars(false);
            } else {
              ControllerApi21 windowInsetsController5 = new ControllerApi21(window);
              windowInsetsController5.setLightStatusBars(false);
            }

            // These bar colours take effect because the flag added above lets the window draw the
            // system bar backgrounds.
            window.setStatusBarColor(barColor);
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131100368));
            Intent intent = getIntent();
            // Missing extras become empty strings. An absent uri therefore yields an empty source
            // string, and it never takes the network branch below.
            String videoString = intent.getStringExtra("uri");
            if (videoString == null) {
              videoString = "";
            }
            String title = intent.getStringExtra("title");
            if (title == null) {
              title = "";
            }
            String subTitle = intent.getStringExtra("subtitle");
            final String subtitle = subTitle == null ? "" : subTitle;
            // The helper is enabled right away; the null checks after it only guard the field
            // reads that follow.
            this.fullscreenHelper = new FullscreenHelper(29,this);
            fullscreenHelper.enable();
            FullscreenHelper vc2 = this.fullscreenHelper;
            if (vc2 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("fullscreenHelper");
              throw null;
            }
            View insetsView = findViewById(2131362773);
            CompositeCallback cc = new CompositeCallback(5, vc2);
            WeakHashMap tags = ViewTags.viewMap;
            // The insets listener goes on the view that was checked earlier under the same id,
            // wrapped around the fullscreen helper.
            ViewCompatHelper.setOnApplyWindowInsetsListener(insetsView, cc);
            if (this.fullscreenHelper == null) {
              Intrinsics.throwUninitializedPropertyAccessException("fullscreenHelper");
              throw null;
            }

            Window decorWindow = this.getWindow();
            View[] views = new View[]{this.findViewById(2131361961)};
            // System UI visibility changes go to a listener that holds the app bar, found by the
            // same id checked first in onCreate.
            decorWindow.getDecorView().setOnSystemUiVisibilityChangeListener((new SystemUiVisibilityListener(views)));
            VideoBinding videoBinding = this.binding;
            if (videoBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }

            ((MaterialToolbar) videoBinding.toolbar).setTitle(title);
            videoBinding = this.binding;
            if (videoBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }

            ((MaterialToolbar) videoBinding.toolbar).setSubtitle(subtitle);
            videoBinding = this.binding;
            if (videoBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            // The toolbar becomes the action bar. Up and home display are enabled only if
            // getSupportActionBar returns non-null.
            this.setSupportActionBar((MaterialToolbar) videoBinding.toolbar);
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
              actionBar.setDisplayHomeAsUpEnabled(true);
            }
            actionBar = this.getSupportActionBar();
            if (actionBar != null) {
              actionBar.setDisplayShowHomeEnabled(true);
            }
            videoBinding = this.binding;
            if (videoBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }

            ((MaterialToolbar) videoBinding.toolbar).setNavigationOnClickListener(new ViewClickRouter(12,this));

            PlayerBuilder builder = new PlayerBuilder(this);
            // Remote videos get a dedicated data source factory.
            if (URLUtil.isNetworkUrl(videoString)) {
              // Only http and https strings (URLUtil.isNetworkUrl) get a factory that combines a
              // cache configuration with the default loader; any other string, including the empty
              // default, keeps the builder's own source.
              CacheConfig cacheDataSource = new CacheConfig(5);
              l0_2 factory = new l0_2(27);
              factory.b = DefaultLoaderFactory.INSTANCE;
              factory.w = cacheDataSource;
              PlaybackBuilder playbackBuilder = new PlaybackBuilder(this);
              playbackBuilder.dataSourceFactory = factory;
              FactoryLoader mediaFlowController = playbackBuilder.loader;
              // Swapping in the factory clears the cached suppliers and factories, so nothing
              // built from the previous factory is reused; if the same factory is already set, the
              // caches are kept.
              if (factory != (DataSourceFactory) mediaFlowController.dataSourceFactory) {
                mediaFlowController.dataSourceFactory = factory;
                ((HashMap) mediaFlowController.suppliers).clear();
                ((HashMap) mediaFlowController.factories).clear();
              }
              // The source supplier must be set before build(); checkState throws
              // IllegalStateException once build has been called.
              Assertions.checkState(!builder.buildCalled);
              builder.sourceSupplier = new ToggleListener(1, playbackBuilder);
            }

            // Built after any supplier change, so a network URL is loaded through the supplier set
            // above.
            AudioPlayer createdPlayer = builder.build();
            this.player = createdPlayer;

            videoBinding = this.binding;
            if (videoBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            PlayerView playerView = (PlayerView) videoBinding.playerView;
            playerView.setPlayer(createdPlayer);
            // The next, previous, fast-forward and rewind buttons are all hidden on the controller
            // in the steps below.
            videoBinding = this.binding;
            if (videoBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }

            ((PlayerView) videoBinding.playerView).setShowNextButton(false);

            videoBinding = this.binding;
            if (videoBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }

            ((PlayerView) videoBinding.playerView).setShowPreviousButton(false);

            videoBinding = this.binding;
            if (videoBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            PlayerView player_view21 = (PlayerView) videoBinding.playerView;
            player_view21.setShowFastForwardButton(false);

            videoBinding = this.binding;
            if (videoBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }


            ((PlayerView) videoBinding.playerView).setShowRewindButton(false);

            videoBinding = this.binding;
            if (videoBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }

            ((PlayerView) videoBinding.playerView).setControllerShowTimeoutMs(3000);



            videoBinding = this.binding;
            if (videoBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }

            playerView = (PlayerView) videoBinding.playerView;
            ControllerListener visibilityListener = new ControllerListener(29, this);
            playerView.setControllerVisibilityListener(visibilityListener);
            // The media item is built from the uri string even when that string is empty.
            MediaItemFactory mediaItem = MediaItemFactory.fromUri(videoString);
            PlayerControl control = this.player;
            if (control == null) {
              Intrinsics.throwUninitializedPropertyAccessException("player");
              throw null;
            }

            control.setMediaItem(mediaItem);
            AudioPlayer current = this.player;
            if (current == null) {
              Intrinsics.throwUninitializedPropertyAccessException("player");
              throw null;
            }

            current.setRepeatMode(1);
            current = this.player;
            if (current == null) {
              Intrinsics.throwUninitializedPropertyAccessException("player");
              throw null;
            }

            current.prepare();
            current = this.player;
            if (current == null) {
              Intrinsics.throwUninitializedPropertyAccessException("player");
              throw null;
            }

            // Start playback once audio focus allows it.
            current.verifyThread();
            // The current state and a true flag go into the focus update, whose result becomes the
            // first argument. reason copies that result when it is 1 and is forced to 2 otherwise;
            // for example, a result of 0 gives updatePlayWhenReady(0, 2, true), and a result of 1
            // gives (1, 1, true).
            int state = current.getPlaybackState();
            int focus = current.audioFocus.update(state, true);
            int reason = focus;
            if (focus != 1) {
              reason = 2;
            }

            current.updatePlayWhenReady(focus, reason, true);
            videoBinding = this.binding;
            if (videoBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }

            player_view = (PlayerView) videoBinding.playerView;
            Object tag = false;
            player_view.setTag(tag);
            current = this.player;
            if (current == null) {
              Intrinsics.throwUninitializedPropertyAccessException("player");
              throw null;
            }

            VideoPlaybackListener listener = new VideoPlaybackListener(this,
                    0
            );
            // The listener is added straight to the player's listener collection and holds this
            // activity.
            current.listeners.add(listener);
            // Reading viewModel.getValue() here creates the view model if it does not exist yet;
            // its events are then bound to this activity.
            Flow events = ((BaseViewModel) this.viewModel.getValue()).getEvents();
            LiveDataBinder.observe(events, this, new ActivityObserver(7,this));

          } else {
            // Each of these branches throws with the resource name of the one view whose lookup
            // failed, checked in the same order as above.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362773)));
          }
        } else {
          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362771)));
        }
      } else {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362526)));
      }
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361961)));
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    AudioPlayer current = this.player;
    if (current != null) {
      // Pause playback and give up audio focus.
      current.verifyThread();
      int state = current.getPlaybackState();
      current.updatePlayWhenReady(current.audioFocus.update(state, false), 1, false);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("player");
      throw null;
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    VideoBinding current = this.binding;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } else {
      PlayerView playerView = (PlayerView) current.playerView;
      playerView.showController();
    }
  }

  @Override
  public final void finish() {
    super.finish();
    if (Build.VERSION.SDK_INT >= 34) {
      EdgeToEdge.overrideCloseTransition(this);
    } else {
      this.overridePendingTransition(0, 2130771998);
    }
  }

  @Override
  public final void onDestroy() {
    AudioPlayer current = this.player;
    if (current != null) {
      current.release();
      super.onDestroy();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("player");
      throw null;
    }
  }
}
