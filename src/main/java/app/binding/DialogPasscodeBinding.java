package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding class that R8 merged for two layouts: bottom_sheet_feedback (the comment sheet
 * shown by PasscodeDialogFragment) and the crop screen of CropPhotoActivity. Each constructor fills
 * the fields of its layout. Some views are read by two names (passcodeInput/comment,
 * progress/progressBar).
 */
public final class DialogPasscodeBinding implements ViewBinding {
    public ConstraintLayout root;
    public AppCompatImageView closeImage;
    public TextInputEditText passcodeInput;
    public TextInputEditText comment;
    public TextInputLayout commentLayout;
    public MaterialButton primaryButton;
    public CircularProgressIndicator progress;
    public CircularProgressIndicator progressBar;
    public MaterialButton secondaryButton;

    // crop screen (CropPhotoActivity, layout activity_crop_photo)
    public View cropImage;
    public View cropImageView;
    public View cancelIcon;
    public View rotateIcon;
    public View flipIcon;
    public View actionButton;

    public DialogPasscodeBinding(ConstraintLayout rootView, AppCompatImageView closeImage, TextInputEditText comment,
            TextInputLayout commentLayout, MaterialButton primaryButton, CircularProgressIndicator progress,
            MaterialButton secondaryButton) {
        this.root = rootView;
        this.closeImage = closeImage;
        this.passcodeInput = comment;
        this.comment = comment;
        this.commentLayout = commentLayout;
        this.primaryButton = primaryButton;
        this.progress = progress;
        this.progressBar = progress;
        this.secondaryButton = secondaryButton;
    }

    /** Crop screen; kind only tells the call sites apart. */
    public DialogPasscodeBinding(ConstraintLayout root, View cropImage, View cancelIcon, View rotateIcon, View flipIcon,
            View actionButton, int kind) {
        this.root = root;
        this.cropImage = cropImage;
        this.cropImageView = cropImage;
        this.cancelIcon = cancelIcon;
        this.rotateIcon = rotateIcon;
        this.flipIcon = flipIcon;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
