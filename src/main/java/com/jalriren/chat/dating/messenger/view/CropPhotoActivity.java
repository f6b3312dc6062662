/*
 * Lets the user crop a photo with the image-cropper library's CropImageView, with cancel, rotate,
 * flip and confirm controls. onCreate makes the status and navigation bars transparent with dark
 * status-bar icons, inflates the layout and builds the binding once every child is found.
 * setUpViews then lays the window out under the system bars and display cutout and sets the
 * content view. It also configures the crop view from the view model and registers the click,
 * crop-completion and avatar observers.
 */
package com.jalriren.chat.dating.messenger.view;

import androidx.lifecycle.ViewModelLazy;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.viewbinding.ViewBindings;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalriren.chat.dating.messenger.R;

import callbacks.ActivityListener;
import app.binding.DialogPasscodeBinding;

import display.CutoutHelper;

import app.lambda.MultiLambda;

import app.chat.ui.BaseContactActivity;
import app.chat.ui.CropClickListener;
import app.chat.ui.ForwardingObserver;
import app.chat.ui.ViewModelLookup;

import app.chat.tasks2.AvatarPreviewViewModel;

public final class CropPhotoActivity extends BaseContactActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Resolves the AvatarPreviewViewModel on first getValue; setUpViews reads it twice and gets
     * the same instance both times.
     */
    public final ViewModelLazy viewModel;
    public DialogPasscodeBinding binding;

    public CropPhotoActivity() {
        ViewModelLookup ownerLookup = new ViewModelLookup(this, 15);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AvatarPreviewViewModel.class), new ViewModelLookup(this, 16), ownerLookup, new ViewModelLookup(this, 17));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.addFlags(Integer.MIN_VALUE);
        window.getDecorView();
        int sdk = Build.VERSION.SDK_INT;
        new WindowInsetsControllerCompat(window, window.getDecorView())
                .setAppearanceLightStatusBars(true);
        // Colour 0 is fully transparent, here for both the status and navigation bars.
        window.setStatusBarColor(0);
        this.getWindow().setNavigationBarColor(0);
        View rootLayout = this.getLayoutInflater().inflate(2131558435, null, false);

        // Tracks the id being looked up, so the exception below names the first view that wasn't
        // found.
        int missingId = R.id.crop_image;
        CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootLayout, R.id.crop_image);
        if (cropImageView != null) {
            missingId = R.id.cancel_icon;
            AppCompatImageView cancelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootLayout, R.id.cancel_icon);
            if (cancelIcon != null) {
                missingId = R.id.rotate_icon;
                AppCompatImageView rotateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootLayout, R.id.rotate_icon);
                if (rotateIcon != null) {
                    missingId = R.id.flip_icon;
                    AppCompatImageView flipIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootLayout, R.id.flip_icon);
                    if (flipIcon != null) {
                        missingId = R.id.action_button_button;
                        FloatingActionButton actionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootLayout, R.id.action_button_button);
                        if (actionButton != null) {
                            // The content view isn't set here; setUpViews sets it after adjusting
                            // the window.
                            binding = new DialogPasscodeBinding((ConstraintLayout) rootLayout, cropImageView, cancelIcon, rotateIcon, flipIcon, actionButton, 4);
                            setUpViews();
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = rootLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setUpViews() {
        if (Build.VERSION.SDK_INT >= 28) {
            // Display cutout settings on window attributes exist from API 28, so older devices
            // skip this call.
            CutoutHelper.applyCutout(getWindow().getAttributes());
        }

        // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
        getWindow().getDecorView().setSystemUiVisibility(1792);

        DialogPasscodeBinding cropBinding = binding;
        if (cropBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView((ConstraintLayout) cropBinding.root);

        cropBinding = binding;
        if (cropBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CropImageView cropView = (CropImageView) cropBinding.cropImage;
        // ON_TOUCH shows guidelines only while the crop window is touched; multi-touch allows
        // pinch resizing of the crop window.
        CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        cropView.setGuidelines(guidelines);
        cropView.setMultiTouchEnabled(true);

        AvatarPreviewViewModel vm = (AvatarPreviewViewModel) viewModel.getValue();
        // Only a forceCircle of exactly true locks an oval 1:1 crop; false or null keeps the
        // default shape and a free aspect ratio.
        if (Boolean.valueOf(true).equals(vm.forceCircle)) {
            cropView.setCropShape(CropImageView.CropShape.OVAL);
            CropOverlayView overlayView = (CropOverlayView) cropView.findViewById(com.canhub.cropper.R.id.CropOverlayView);
            Intrinsics.checkNotNull(overlayView);
            overlayView.setAspectRatioX(1);
            overlayView.setAspectRatioY(1);
            // The ratio is fixed both on the overlay found inside the crop view and on the crop
            // view itself; checkNotNull throws if the overlay isn't found.
            overlayView.setFixedAspectRatio(true);
            cropView.setFixedAspectRatio(true);
        }

        cropBinding = binding;
        if (cropBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) cropBinding.cancelIcon).setOnClickListener(new CropClickListener(this, 1));
        cropBinding = binding;
        if (cropBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) cropBinding.rotateIcon).setOnClickListener(new CropClickListener(this, 2));
        cropBinding = binding;
        if (cropBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) cropBinding.flipIcon).setOnClickListener(new CropClickListener(this, 3));
        cropBinding = binding;
        if (cropBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FloatingActionButton) cropBinding.actionButton).setOnClickListener(new CropClickListener(this, 0));
        cropBinding = binding;
        if (cropBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CropImageView) cropBinding.cropImage).setOnCropImageCompleteListener(new ActivityListener(25, this));
        AvatarPreviewViewModel previewViewModel = (AvatarPreviewViewModel) viewModel.getValue();
        ForwardingObserver observer = new ForwardingObserver(3, new MultiLambda(7, this));
        // The avatar LiveData is observed through a ForwardingObserver around a callback on this
        // activity, for as long as the activity's lifecycle allows.
        previewViewModel.avatarLiveData.observe(this, observer);
    }
}
