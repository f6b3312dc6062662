/*
 * Shows a full-screen camera screen built on CameraView. It takes a picture or starts and stops a
 * video recording when the user lifts a finger from the round progress indicator. onCreate
 * inflates the layout, binds the views by hand into a ButtonsBinding, sets up the ImageSwitcher
 * controls, colours the system bars and starts observing avatar data from the view model. Touch
 * events reach onTouch, which chooses between picture and video by the camera's current Mode and
 * queues capture work on the camera engine. onStart and onStop manage one status coroutine Job,
 * which is started only when the launching intent carried a contact uid.
 */
package com.jalriren.chat.dating.messenger.view;

import A7.v_2;
import A7.w_2;

import androidx.core.content.ContextCompat;

import I7.c_2;
import I7.f_2;

import androidx.lifecycle.ViewModelLazy;

import P.B0_2;
import P.C0_2;
import P.D0_2;
import P.F0_2;

import P4.ButtonsBinding;
import androidx.viewbinding.ViewBindings;

import app.util2.LiveDataBinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageSwitcher;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.facebook.imagepipeline.producers.N_2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalriren.chat.dating.messenger.R;
import com.otaliastudios.cameraview.CameraView;

import java.io.File;

import app.chat.ui.ActivityObserver;
import app.chat.ui.BaseContactActivity;
import app.chat.ui.CameraActivityHolder;
import app.chat.ui.CameraControlClickListener;
import app.chat.ui.CameraStatusReporter;
import app.chat.ui.RecordingTickListener;
import app.chat.ui.ViewModelLookup;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import q2.WindowAttributesHelper;

import app.chat.tasks2.BaseViewModel;

import y7.l_2;

import com.otaliastudios.cameraview.controls.Mode;

/**
 * Acts as its own ViewSwitcher.ViewFactory, so every ImageSwitcher given setFactory(this) gets its
 * child views from makeView. It is also the OnTouchListener of the progress indicator that works
 * as the shutter. The binding field is assigned in onCreate before any listener is attached. So
 * the null checks that come before each use of binding pass once creation has finished; they throw
 * UninitializedPropertyAccessException only if a method reads binding before onCreate has stored
 * it.
 */
public final class CameraActivity extends BaseContactActivity implements ViewSwitcher.ViewFactory, View.OnTouchListener {
    /**
     * Assigned in the static initializer rather than in its declaration, so by Java rules it is
     * not a compile-time constant and each read of it goes through the field.
     */
    public static final int STATE_IDLE;
    /**
     * Holds the views found in onCreate. It stays null until every lookup there has succeeded; if
     * any required view is missing, onCreate throws before assigning it.
     */
    public ButtonsBinding binding;
    /**
     * Copied from the launching intent's "hasVideo" extra and defaults to false when the extra is
     * absent. When false, onCreate forces the camera into picture mode and hides the flash
     * switcher. When true, the camera keeps whatever mode it already had.
     */
    public boolean hasVideo;

    /**
     * Read from the "contactUid" extra and null when the intent lacks it. onStart checks it, so
     * the status job is launched only when a uid was supplied.
     */
    public String contactUid;

    /**
     * Created lazily: the BaseViewModel instance is obtained on the first getValue call, which in
     * this class happens at the end of onCreate. The three ViewModelLookup objects are passed to
     * ViewModelLazy as its store, factory and creation-extras producers, in that order. Each gets
     * this activity and its own selector number.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BaseViewModel.class),
            new ViewModelLookup(this, 7),
            new ViewModelLookup(this, 6),
            new ViewModelLookup(this, 8));

    /**
     * One listener instance, holding a reference to this activity, that onCreate registers on the
     * CameraView. Keeping it in a field means the same object is used for the whole life of the
     * activity.
     */
    public final CameraActivityHolder cameraListener = new CameraActivityHolder(this);

    /**
     * The status coroutine owned by this activity, or null before the first launch. relaunchJob
     * replaces it and onStop cancels it. The field is not cleared after cancelling, and cancelling
     * a Job that is already cancelled or finished has no further effect.
     */
    public Job job;

    static {
        STATE_IDLE = 0;
    }

    /**
     * Throws any Throwable without declaring it. The cast to the type variable T is erased and
     * never checked at run time, so a checked exception, such as the IOException from
     * File.createTempFile in onTouch, leaves the caller unchanged. The RuntimeException return
     * type only lets callers write throw rethrowUnchecked(...) so the compiler sees the path end;
     * the method itself never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Restarts the status coroutine so that the job field tracks only one at a time. Cancelling
     * before launching stops a Job left over from an earlier onStart from running beside the new
     * one.
     */
    public final void relaunchJob() {

        // The field is copied to a local before the null check, so cancel is called on the same
        // Job that was tested.
        Job coroutineJobRef = this.job;
        if (coroutineJobRef != null) {
            coroutineJobRef.cancel(null);
        }

        // Launched in the activity's lifecycleScope with an empty context and default start, so it
        // is scheduled at once. It is also cancelled when the lifecycle is destroyed, even if
        // onStop has not cancelled it first. The CameraStatusReporter block is built around this
        // activity.
        this.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraStatusReporter(this, null));

    }

    /**
     * Builds each child view that an ImageSwitcher requests after setFactory. ViewSwitcher asks
     * for two children per switcher, and setImageResource alternates between them, loading the new
     * image into the hidden one and then showing it.
     */
    @Override
    public final View makeView() {

        AppCompatImageView imageView = new AppCompatImageView(this, null);
        // -1 is 0xFFFFFFFF as an ARGB int. So every icon shown through a switcher is tinted opaque
        // white, whatever colour its drawable has.
        imageView.setImageTintList(ColorStateList.valueOf(-1));
        return imageView;
    }

    /**
     * Looks up each required view in a fixed order, with one nested null check per view. Only when
     * all succeed does it build the binding, show the layout and wire the controls. viewId is set
     * just before each lookup, so when a lookup returns null, control drops out of the nesting to
     * the end with that id still in viewId. Example: if camera and timer exist but switchFlash is
     * absent, viewId is R.id.switchFlash at the exit, and the NullPointerException names that
     * resource.
     */
    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false, so nothing is attached yet. The root
        // is passed to setContentView only after every lookup has succeeded.
        View inflate = getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        int viewId = R.id.camera;

        CameraView cameraView = (CameraView) ViewBindings.findChildViewById(inflate, R.id.camera);
        if (cameraView != null) {

            // viewId is updated before each lookup and never after it. At any failure point it
            // therefore names the view that is missing, not the last one that was found.
            viewId = R.id.timer;
            Chronometer timer = (Chronometer) ViewBindings.findChildViewById(inflate, R.id.timer);

            if (timer != null) {

                viewId = R.id.switchFlash;
                ImageSwitcher imageSwitcher = (ImageSwitcher) ViewBindings.findChildViewById(inflate, R.id.switchFlash);

                if (imageSwitcher != null) {

                    viewId = R.id.switchGallery;
                    ImageSwitcher imageSwitcher1 = (ImageSwitcher) ViewBindings.findChildViewById(inflate, R.id.switchGallery);

                    if (imageSwitcher1 != null) {

                        viewId = R.id.switchSettings;
                        ImageSwitcher imageSwitcher2 = (ImageSwitcher) ViewBindings.findChildViewById(inflate, R.id.switchSettings);

                        if (imageSwitcher2 != null) {

                            viewId = R.id.switchTimer;
                            ImageSwitcher imageSwitcher3 = (ImageSwitcher) ViewBindings.findChildViewById(inflate, R.id.switchTimer);

                            if (imageSwitcher3 != null) {

                                viewId = R.id.switchGrid;
                                ImageSwitcher imageSwitcher4 = (ImageSwitcher) ViewBindings.findChildViewById(inflate, R.id.switchGrid);

                                if (imageSwitcher4 != null) {

                                    viewId = R.id.switchMode;
                                    ImageSwitcher imageSwitcher5 = (ImageSwitcher) ViewBindings.findChildViewById(inflate, R.id.switchMode);

                                    if (imageSwitcher5 != null) {

                                        viewId = R.id.switchFront;
                                        ImageSwitcher imageSwitcher6 = (ImageSwitcher) ViewBindings.findChildViewById(inflate, R.id.switchFront);

                                        if (imageSwitcher6 != null) {

                                            viewId = R.id.takeVideo;
                                            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.takeVideo);

                                            if (imageView2 != null) {
                                                viewId = R.id.timerProgress;
                                                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.timerProgress);

                                                if (circularProgressIndicator != null) {

                                                    // The root is cast to ConstraintLayout only here,
                                                    // after every child has been found. A layout whose
                                                    // root had another type would fail at this cast with
                                                    // ClassCastException.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                    // Filled field by field. camera and cameraView get
                                                    // the same CameraView, and timerProgress and
                                                    // progressIndicator get the same indicator, so code
                                                    // using either name of a pair reaches the same
                                                    // object.
                                                    ButtonsBinding buttonsBinding = new ButtonsBinding();

                                                    buttonsBinding.camera = cameraView;
                                                    buttonsBinding.cameraView = cameraView;
                                                    buttonsBinding.timer = timer;
                                                    buttonsBinding.switchFlash = imageSwitcher;
                                                    buttonsBinding.switchGallery = imageSwitcher1;
                                                    buttonsBinding.switchSettings = imageSwitcher2;
                                                    buttonsBinding.switchTimer = imageSwitcher3;
                                                    buttonsBinding.switchGrid = imageSwitcher4;
                                                    buttonsBinding.switchMode = imageSwitcher5;
                                                    buttonsBinding.switchFront = imageSwitcher6;
                                                    buttonsBinding.takeVideo = imageView2;
                                                    buttonsBinding.timerProgress = circularProgressIndicator;
                                                    buttonsBinding.progressIndicator = circularProgressIndicator;

                                                    this.binding = buttonsBinding;
                                                    setContentView(constraintLayout);

                                                    // The extras are read only after the views are
                                                    // bound. hasVideo then decides which capture mode
                                                    // and which controls are offered.
                                                    this.hasVideo = getIntent().getBooleanExtra("hasVideo", false);
                                                    this.contactUid = getIntent().getStringExtra("contactUid");

                                                    // Tying the CameraView to this activity's lifecycle
                                                    // lets the library open and close the camera as the
                                                    // activity resumes and pauses. That is why no
                                                    // explicit open or close calls appear in this class.
                                                    ButtonsBinding buttonsBinding2 = this.binding;
                                                    if (buttonsBinding2 == null) {
                                                        // Intrinsics.throwUninitializedPropertyAccessException
                                                        // always throws. The throw null after it only tells
                                                        // the compiler that this path ends; the same pattern
                                                        // guards each later read of binding.
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((CameraView) buttonsBinding2.camera).setLifecycleOwner(this);

                                                    // The camera listener is added during onCreate,
                                                    // before resume opens the camera, so it receives the
                                                    // camera's callbacks from the first open onward.
                                                    ButtonsBinding buttonsBinding3 = this.binding;
                                                    if (buttonsBinding3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((CameraView) buttonsBinding3.camera).addCameraListener(this.cameraListener);

                                                    // Without video support, Mode.PICTURE is forced and
                                                    // the flash switcher is made INVISIBLE rather than
                                                    // GONE. It therefore keeps its space in the
                                                    // ConstraintLayout, and the controls around it do
                                                    // not move.
                                                    if (this.hasVideo) {
                                                        ButtonsBinding buttonsBinding4 = this.binding;
                                                        if (buttonsBinding4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((ImageSwitcher) buttonsBinding4.switchFlash).setVisibility(View.VISIBLE);
                                                    } else {
                                                        // This setMode(Mode.PICTURE) is why, further down,
                                                        // the getMode check takes the picture branch on
                                                        // every launch without video.
                                                        ButtonsBinding buttonsBinding5 = this.binding;
                                                        if (buttonsBinding5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((CameraView) buttonsBinding5.camera).setMode(Mode.PICTURE);
                                                        ButtonsBinding buttonsBinding6 = this.binding;
                                                        if (buttonsBinding6 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((ImageSwitcher) buttonsBinding6.switchFlash).setVisibility(View.INVISIBLE);
                                                    }


                                                    // setFactory has to run on each ImageSwitcher before
                                                    // its setImageResource below. setImageResource works
                                                    // on the switcher's next child, and those children
                                                    // exist only once the factory has created them.
                                                    // Seven switchers get the factory here, the same
                                                    // seven that get images and animations next.
                                                    ButtonsBinding buttonsBinding8 = this.binding;
                                                    if (buttonsBinding8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding8.switchSettings).setFactory(this);

                                                    ButtonsBinding buttonsBinding9 = this.binding;
                                                    if (buttonsBinding9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding9.switchGallery).setFactory(this);

                                                    ButtonsBinding buttonsBinding10 = this.binding;
                                                    if (buttonsBinding10 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding10.switchFront).setFactory(this);

                                                    ButtonsBinding buttonsBinding11 = this.binding;
                                                    if (buttonsBinding11 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding11.switchTimer).setFactory(this);

                                                    ButtonsBinding buttonsBinding12 = this.binding;
                                                    if (buttonsBinding12 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding12.switchGrid).setFactory(this);

                                                    ButtonsBinding buttonsBinding13 = this.binding;
                                                    if (buttonsBinding13 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding13.switchMode).setFactory(this);

                                                    ButtonsBinding buttonsBinding14 = this.binding;
                                                    if (buttonsBinding14 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding14.switchFlash).setFactory(this);


                                                    // Sets the first icon of each switcher, as the code
                                                    // assigns them: switchSettings gets the flash-off
                                                    // icon, switchGallery the flip icon, switchFront the
                                                    // cancel icon, switchTimer the timer icon,
                                                    // switchGrid the grid icon, switchMode the
                                                    // video-record icon and switchFlash the chat-menu
                                                    // flash icon. No in or out animation is set yet at
                                                    // this point, so these first images appear without a
                                                    // transition.
                                                    ButtonsBinding buttonsBinding15 = this.binding;
                                                    if (buttonsBinding15 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding15.switchSettings).setImageResource(R.drawable.ic_camera_flash_off);

                                                    ButtonsBinding buttonsBinding16 = this.binding;
                                                    if (buttonsBinding16 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding16.switchGallery).setImageResource(R.drawable.ic_camera_flip);

                                                    ButtonsBinding buttonsBinding17 = this.binding;
                                                    if (buttonsBinding17 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding17.switchFront).setImageResource(R.drawable.ic_camera_cancel);

                                                    ButtonsBinding buttonsBinding18 = this.binding;
                                                    if (buttonsBinding18 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding18.switchTimer).setImageResource(R.drawable.ic_timer);

                                                    ButtonsBinding buttonsBinding19 = this.binding;
                                                    if (buttonsBinding19 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding19.switchGrid).setImageResource(R.drawable.ic_camera_grid);

                                                    ButtonsBinding buttonsBinding20 = this.binding;
                                                    if (buttonsBinding20 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding20.switchMode).setImageResource(R.drawable.ic_video_rec);

                                                    ButtonsBinding buttonsBinding21 = this.binding;
                                                    if (buttonsBinding21 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageSwitcher) buttonsBinding21.switchFlash).setImageResource(R.drawable.ic_chat_menu_flash);

                                                    ButtonsBinding buttonsBinding22 = this.binding;
                                                    if (buttonsBinding22 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    // Every setInAnimation and setOutAnimation call gets
                                                    // its own Animation loaded from the resource, so no
                                                    // two switchers share one running animation object.
                                                    // From here on, image changes on switchSettings
                                                    // fade.
                                                    Animation animationLoadAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                                                    ((ImageSwitcher) buttonsBinding22.switchSettings).setInAnimation(animationLoadAnimation);

                                                    ButtonsBinding buttonsBinding23 = this.binding;
                                                    if (buttonsBinding23 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    Animation animationLoadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.fade_out);
                                                    ((ImageSwitcher) buttonsBinding23.switchSettings).setOutAnimation(animationLoadAnimation2);

                                                    ButtonsBinding buttonsBinding24 = this.binding;
                                                    if (buttonsBinding24 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    // switchGallery is the only switcher given the
                                                    // rotate animations. A later image change on it
                                                    // turns the old icon out and the new one in, while
                                                    // the other six switchers fade.
                                                    Animation animationLoadAnimation3 = AnimationUtils.loadAnimation(this, R.anim.rotate_in);
                                                    ((ImageSwitcher) buttonsBinding24.switchGallery).setInAnimation(animationLoadAnimation3);

                                                    ButtonsBinding buttonsBinding25 = this.binding;
                                                    if (buttonsBinding25 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    Animation animationLoadAnimation4 = AnimationUtils.loadAnimation(this, R.anim.rotate_out);
                                                    ((ImageSwitcher) buttonsBinding25.switchGallery).setOutAnimation(animationLoadAnimation4);

                                                    // switchFront, switchTimer, switchGrid, switchMode
                                                    // and switchFlash each get a freshly loaded fade-in
                                                    // and fade-out pair, in the same in-then-out order
                                                    // used for switchSettings.
                                                    ButtonsBinding buttonsBinding26 = this.binding;
                                                    if (buttonsBinding26 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((ImageSwitcher) buttonsBinding26.switchFront).setInAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));

                                                    ButtonsBinding buttonsBinding27 = this.binding;
                                                    if (buttonsBinding27 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((ImageSwitcher) buttonsBinding27.switchFront).setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));

                                                    ButtonsBinding buttonsBinding28 = this.binding;
                                                    if (buttonsBinding28 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }


                                                    ((ImageSwitcher) buttonsBinding28.switchTimer).setInAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));

                                                    ButtonsBinding buttonsBinding29 = this.binding;
                                                    if (buttonsBinding29 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }


                                                    ((ImageSwitcher) buttonsBinding29.switchTimer).setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));

                                                    ButtonsBinding buttonsBinding30 = this.binding;
                                                    if (buttonsBinding30 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }


                                                    ((ImageSwitcher) buttonsBinding30.switchGrid).setInAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));

                                                    ButtonsBinding buttonsBinding31 = this.binding;
                                                    if (buttonsBinding31 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }


                                                    ((ImageSwitcher) buttonsBinding31.switchGrid).setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));

                                                    ButtonsBinding buttonsBinding32 = this.binding;
                                                    if (buttonsBinding32 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }


                                                    ((ImageSwitcher) buttonsBinding32.switchMode).setInAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));

                                                    ButtonsBinding buttonsBinding33 = this.binding;
                                                    if (buttonsBinding33 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }


                                                    ((ImageSwitcher) buttonsBinding33.switchMode).setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));

                                                    ButtonsBinding buttonsBinding34 = this.binding;
                                                    if (buttonsBinding34 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((ImageSwitcher) buttonsBinding34.switchFlash).setInAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));

                                                    ButtonsBinding buttonsBinding35 = this.binding;
                                                    if (buttonsBinding35 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((ImageSwitcher) buttonsBinding35.switchFlash).setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
                                                    // Sets up the takeVideo view from the camera mode at
                                                    // this moment. In VIDEO mode it is only made
                                                    // visible. Otherwise it gets the retake icon tinted
                                                    // white, and the grid and mode switchers are removed
                                                    // from the layout.
                                                    ButtonsBinding buttonsBinding36 = this.binding;
                                                    if (buttonsBinding36 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    if (((CameraView) buttonsBinding36.camera).getMode() == Mode.VIDEO) {
                                                        ButtonsBinding buttonsBinding37 = this.binding;
                                                        if (buttonsBinding37 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }

                                                        ((AppCompatImageView) buttonsBinding37.takeVideo).setVisibility(View.VISIBLE);
                                                    } else {
                                                        ButtonsBinding buttonsBinding38 = this.binding;
                                                        if (buttonsBinding38 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }

                                                        ((AppCompatImageView) buttonsBinding38.takeVideo).setImageResource(R.drawable.ic_camera_retake);

                                                        ButtonsBinding buttonsBinding39 = this.binding;
                                                        if (buttonsBinding39 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }

                                                        ((AppCompatImageView) buttonsBinding39.takeVideo).setImageTintList(ColorStateList.valueOf(-1));
                                                        // Unlike the flash switcher above, grid and mode use
                                                        // GONE, so the ConstraintLayout lays out the
                                                        // remaining controls as if these two were not there.
                                                        ButtonsBinding buttonsBinding40 = this.binding;
                                                        if (buttonsBinding40 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }

                                                        ((ImageSwitcher) buttonsBinding40.switchGrid).setVisibility(View.GONE);
                                                        ButtonsBinding buttonsBinding41 = this.binding;
                                                        if (buttonsBinding41 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }

                                                        ((ImageSwitcher) buttonsBinding41.switchMode).setVisibility(View.GONE);
                                                    }

                                                    // The shutter is the progress indicator: touches on
                                                    // it go to onTouch. The takeVideo image gets no
                                                    // touch or click listener in this method.
                                                    ButtonsBinding buttonsBinding42 = this.binding;
                                                    if (buttonsBinding42 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((CircularProgressIndicator) buttonsBinding42.timerProgress).setOnTouchListener(this);

                                                    // Each remaining switcher gets a
                                                    // CameraControlClickListener holding this activity
                                                    // and its own index. The seven indexes 0 to 6 are
                                                    // each used once: switchFront 0, switchFlash 1,
                                                    // switchGallery 2, switchSettings 3, switchMode 4,
                                                    // switchGrid 5 and switchTimer 6.
                                                    ButtonsBinding buttonsBinding43 = this.binding;
                                                    if (buttonsBinding43 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((ImageSwitcher) buttonsBinding43.switchGallery).setOnClickListener(new CameraControlClickListener(this, 2));

                                                    ButtonsBinding buttonsBinding44 = this.binding;
                                                    if (buttonsBinding44 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }


                                                    ((ImageSwitcher) buttonsBinding44.switchSettings).setOnClickListener(new CameraControlClickListener(this, 3));

                                                    ButtonsBinding buttonsBinding45 = this.binding;
                                                    if (buttonsBinding45 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }


                                                    ((ImageSwitcher) buttonsBinding45.switchMode).setOnClickListener(new CameraControlClickListener(this, 4));

                                                    ButtonsBinding buttonsBinding46 = this.binding;
                                                    if (buttonsBinding46 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }


                                                    ((ImageSwitcher) buttonsBinding46.switchGrid).setOnClickListener(new CameraControlClickListener(this, 5));

                                                    ButtonsBinding buttonsBinding47 = this.binding;
                                                    if (buttonsBinding47 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }


                                                    ((ImageSwitcher) buttonsBinding47.switchTimer).setOnClickListener(new CameraControlClickListener(this, 6));

                                                    ButtonsBinding buttonsBinding48 = this.binding;
                                                    if (buttonsBinding48 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }


                                                    ((ImageSwitcher) buttonsBinding48.switchFront).setOnClickListener(new CameraControlClickListener(this, 0));

                                                    ButtonsBinding buttonsBinding49 = this.binding;
                                                    if (buttonsBinding49 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }


                                                    ((ImageSwitcher) buttonsBinding49.switchFlash).setOnClickListener(new CameraControlClickListener(this, 1));

                                                    // The same black_d0 colour is used for the status
                                                    // bar and the navigation bar, so both system bars
                                                    // share one colour.
                                                    int color = ContextCompat.getColor(this, R.color.black_d0);

                                                    Window window = getWindow();
                                                    // getWindow is checked for null, as Kotlin requires
                                                    // for a platform value. A null window would throw
                                                    // NullPointerException with the "getWindow(...)"
                                                    // text.
                                                    Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");

                                                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                                                    window.addFlags(Integer.MIN_VALUE);

                                                    // The returned decor view is not kept.
                                                    // Window.getDecorView creates the decor on its first
                                                    // call, so the window's view tree exists before the
                                                    // helper below is built from the window.
                                                    window.getDecorView();

                                                    // The helper class is picked by API level, checking
                                                    // the highest threshold first. Example: on API 29,
                                                    // 29 is below 30 but at least 26, so D0_2 is used;
                                                    // on API 22 no threshold matches and B0_2 is used.
                                                    int i = Build.VERSION.SDK_INT;

                                                    // Dark status bar icons are turned off on every API level.
                                                    (i >= 30 ? new F0_2(window)
                                                            : i >= 26 ? new D0_2(window)
                                                            : i >= 23 ? new C0_2(window) : new B0_2(window)).c(false);

                                                    // setStatusBarColor takes effect only when the
                                                    // window draws its own system-bar backgrounds, which
                                                    // is why the addFlags call above comes first.
                                                    window.setStatusBarColor(color);

                                                    getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black_d0));

                                                    // WindowAttributesHelper.configure is called only on
                                                    // API 28 and above. It receives the window's current
                                                    // LayoutParams object from getAttributes.
                                                    if (i >= 28) {
                                                        WindowAttributesHelper.configure(getWindow().getAttributes());
                                                    }

                                                    // Each setSystemUiVisibility call sets the whole
                                                    // flag value rather than adding to it. After both
                                                    // lines the decor view therefore carries 0x0F06.
                                                    getWindow().getDecorView().setSystemUiVisibility(0x0700);
                                                    getWindow().getDecorView().setSystemUiVisibility(0x0F06);

                                                    // This is the first getValue on viewModel, so the
                                                    // BaseViewModel is created here, after the views
                                                    // exist. The LiveData from loadOwnerAvatars is
                                                    // observed with this activity as owner, and its
                                                    // values go to an ActivityObserver built with
                                                    // selector 2 and this activity.
                                                    LiveDataBinder.observe(((BaseViewModel) this.viewModel.getValue()).loadOwnerAvatars(),
                                                            this, new ActivityObserver(2, this));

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

        // Reached only when a lookup returned null. getResourceName turns the id in viewId into
        // its full resource name for the message, and the thrown exception ends onCreate before
        // any listener or binding is set.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId));
        throw new NullPointerException(concat);
    }

    /**
     * Starts the status job each time the activity becomes visible, but only when contactUid was
     * supplied. With no uid nothing is launched, and job keeps whatever value it already had.
     */
    @Override
    public final void onStart() {

        super.onStart();
        if (this.contactUid != null) {
            relaunchJob();
        }

    }

    /**
     * Cancels the status job when the activity stops being visible. Together with onStart, this
     * keeps the coroutine running only between the two callbacks; the next onStart launches a
     * fresh one.
     */
    @Override
    public final void onStop() {
        super.onStop();

        Job coroutineJobRef = this.job;
        if (coroutineJobRef != null) {
            coroutineJobRef.cancel(null);
        }
    }

    /**
     * Handles the shutter gesture on the progress indicator. ACTION_DOWN (0) scales the view up
     * and returns true, which tells Android to deliver the rest of the gesture. ACTION_UP (1) does
     * the capture work and returns true. Every other action returns false and changes nothing. The
     * whole body sits inside a catch-all, so any Throwable, including the checked IOException from
     * createTempFile, is rethrown unchanged through rethrowUnchecked.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            // These checks throw NullPointerException, naming the parameter, if a null view or
            // event is passed in.
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");

            // getAction includes the pointer index bits for multi-touch events. A second finger's
            // down or up therefore compares unequal to both 0 and 1 and takes the return false
            // path.
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action != 1) {
                    return false;
                }

                ButtonsBinding buttonsBinding = this.binding;
                if (buttonsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // On finger lift, the mode read from the camera decides the branch: VIDEO toggles
                // recording, and any other mode takes a picture. bindState is read once here and
                // reused by whichever task is queued below, so both tasks use the same c_2 value.
                Mode mode = ((CameraView) buttonsBinding.camera).getMode();
                Mode videoMode = Mode.VIDEO;
                c_2 bindState = c_2.BIND;
                if (mode == videoMode) {

                    ButtonsBinding buttonsBinding2 = this.binding;
                    if (buttonsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // isTakingVideo tells whether a recording is running. So in VIDEO mode, one
                    // lift starts a recording and the next lift stops it.
                    if (((CameraView) buttonsBinding2.camera).isTakingVideo()) {
                        ButtonsBinding buttonsBinding3 = this.binding;
                        if (buttonsBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // Schedules the end of the running recording on the camera engine.
                        CameraView cameraView = (CameraView) buttonsBinding3.camera;
                        // A new engine wrapper is built around the CameraView on each call. The
                        // stop task is handed to the orchestrator as "stop video" with a delay of
                        // 0 and a true flag. Then a Runnable built with 1 is posted to the
                        // CameraView, so it runs later on the view's UI thread rather than inside
                        // this touch callback.
                        A7.x_2 engine = new A7.x_2(cameraView);
                        v_2 stopTask = new v_2(engine, 1);
                        f_2 orchestrator = engine.d;
                        orchestrator.b(0L, "stop video", new I7.a_2(0, stopTask), true);
                        cameraView.post(new y7.f_2(cameraView, 1));

                        // The indicator is updated by API level: on API 24 and above it is passed
                        // to N_2.x; below that its progress is set straight to 100 with
                        // setProgress.
                        if (Build.VERSION.SDK_INT >= 24) {
                            ButtonsBinding buttonsBinding4 = this.binding;
                            if (buttonsBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            N_2.x((CircularProgressIndicator) buttonsBinding4.timerProgress);
                        } else {
                            ButtonsBinding buttonsBinding5 = this.binding;
                            if (buttonsBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            ((CircularProgressIndicator) buttonsBinding5.timerProgress).setProgress(100);
                        }
                    } else {
                        // Starting a recording: the takeVideo image switches to the stop icon,
                        // tinted with the theme's colorControlNormal instead of the white used in
                        // picture mode.
                        ButtonsBinding buttonsBinding6 = this.binding;
                        if (buttonsBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatImageView) buttonsBinding6.takeVideo).setImageResource(R.drawable.ic_camera_video_stop);

                        ButtonsBinding buttonsBinding7 = this.binding;
                        if (buttonsBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // resolveAttribute with resolveRefs true follows references in the theme,
                        // and typedValue.data is then used directly as the ARGB tint colour.
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.colorControlNormal, typedValue, true);

                        ((AppCompatImageView) buttonsBinding7.takeVideo).setImageTintList(ColorStateList.valueOf(typedValue.data));
                        // The chronometer is shown only when a recording starts. In onCreate it is
                        // bound but not made visible.
                        ButtonsBinding buttonsBinding8 = this.binding;
                        if (buttonsBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((Chronometer) buttonsBinding8.timer).setVisibility(View.VISIBLE);

                        // Setting the base to elapsedRealtime just before start makes the
                        // chronometer count from zero at the start of this recording. Example: 65
                        // seconds later, elapsedRealtime minus base is 65000 ms and the
                        // chronometer shows 01:05.
                        ButtonsBinding buttonsBinding9 = this.binding;
                        if (buttonsBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((Chronometer) buttonsBinding9.timer).setBase(SystemClock.elapsedRealtime());

                        ButtonsBinding buttonsBinding10 = this.binding;
                        if (buttonsBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((Chronometer) buttonsBinding10.timer).start();

                        // createTempFile makes a new empty file in the app cache directory with
                        // the prefix "video", a generated middle part and the suffix ".mp4", so
                        // each recording gets its own name. An IOException here, for example when
                        // the cache directory cannot be written, leaves onTouch through
                        // rethrowUnchecked after the chronometer has already been started above.
                        File tempFile = File.createTempFile("video", ".mp4", getCacheDir());

                        if (!tempFile.exists()) {
                            tempFile.mkdirs();
                        }

                        // The tick listener gets this activity and the same tempFile that is
                        // handed to the take-video task below, so both refer to one file for this
                        // recording.
                        ButtonsBinding buttonsBinding11 = this.binding;
                        if (buttonsBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((Chronometer) buttonsBinding11.timer).setOnChronometerTickListener(new RecordingTickListener(this, tempFile));

                        ButtonsBinding buttonsBinding12 = this.binding;
                        if (buttonsBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // Schedules the recording into the temp file on the camera engine.
                        l_2 videoResult = new l_2();
                        // The take-video task holds the engine wrapper, tempFile and a new l_2
                        // result object, and is queued on the orchestrator as "take video" with
                        // bindState. A Runnable is then posted to the CameraView as in the stop
                        // path, built with 0 here where the stop path uses 1.
                        CameraView cameraView = (CameraView) buttonsBinding12.camera;
                        A7.x_2 engine = new A7.x_2(cameraView);
                        A7.c_2 takeVideoTask = new A7.c_2(engine, tempFile, videoResult);
                        engine.d.d("take video", bindState, takeVideoTask);
                        cameraView.post(new y7.f_2(cameraView, 0));

                        // While a recording runs, the grid, gallery, mode, timer and flash
                        // switchers are set GONE. Of the seven switchers, only switchSettings and
                        // switchFront are left as onCreate set them.
                        ButtonsBinding buttonsBinding13 = this.binding;
                        if (buttonsBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((ImageSwitcher) buttonsBinding13.switchGrid).setVisibility(View.GONE);
                        ButtonsBinding buttonsBinding14 = this.binding;
                        if (buttonsBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((ImageSwitcher) buttonsBinding14.switchGallery).setVisibility(View.GONE);
                        ButtonsBinding buttonsBinding15 = this.binding;
                        if (buttonsBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((ImageSwitcher) buttonsBinding15.switchMode).setVisibility(View.GONE);
                        ButtonsBinding buttonsBinding16 = this.binding;
                        if (buttonsBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((ImageSwitcher) buttonsBinding16.switchTimer).setVisibility(View.GONE);
                        ButtonsBinding buttonsBinding17 = this.binding;
                        if (buttonsBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((ImageSwitcher) buttonsBinding17.switchFlash).setVisibility(View.GONE);
                    }
                    // Returns the shutter to its normal size when a recording starts and when it
                    // stops. ViewPropertyAnimator starts by itself on the next frame, so no start
                    // call is needed.
                    view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(200L);
                } else {
                    // Picture branch: any mode other than VIDEO lands here, including the PICTURE
                    // mode that onCreate forces when hasVideo is false.
                    ButtonsBinding buttonsBinding18 = this.binding;
                    if (buttonsBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Like the video branch, this builds a fresh engine wrapper on each lift, and
                    // reads its g field to decide whether a picture task is queued.
                    A7.x_2 engine = new A7.x_2((CameraView) buttonsBinding18.camera);
                    // Only schedules a picture when none is being taken.
                    if (engine.g == null) {
                        if (buttonsBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The picture task gets the engine wrapper, a new y7.j_2 result object and
                        // the wrapper's x flag, and is queued as "take picture" with the same
                        // bindState as the video path. No scale-back animation runs in this
                        // branch, so the view keeps the 1.2 scale set on ACTION_DOWN.
                        y7.j_2 pictureResult = new y7.j_2();
                        boolean pictureOption = engine.x;
                        w_2 takePictureTask = new w_2(engine, pictureResult, pictureOption, 0);
                        engine.d.d("take picture", bindState, takePictureTask);
                    }
                }
                // Returning true marks the lift as handled in both modes.
                return true;
            }
            // ACTION_DOWN path. In PICTURE mode the takeVideo image is made visible as the finger
            // goes down. In other modes its visibility stays as earlier code left it.
            ButtonsBinding buttonsBinding20 = this.binding;
            if (buttonsBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            if (((CameraView) buttonsBinding20.camera).getMode() == Mode.PICTURE) {
                ButtonsBinding buttonsBinding21 = this.binding;
                if (buttonsBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((AppCompatImageView) buttonsBinding21.takeVideo).setVisibility(View.VISIBLE);
            }

            // Scales the shutter to 120% over 200 ms as press feedback. The matching scale back to
            // 1.0 happens only in the video branch of ACTION_UP.
            view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200L);
            return true;
        } catch (Throwable throwable) {
            // The caught Throwable leaves this method as it is: an Error, a RuntimeException or a
            // checked exception is neither wrapped nor swallowed.
            throw rethrowUnchecked(throwable);
        }
    }
}
