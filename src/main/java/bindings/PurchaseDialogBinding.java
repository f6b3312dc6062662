/*
 * Holds the views of the purchase dialog: a close image, a main and a secondary button, and a
 * title and a message line. Each field keeps exactly the view given to the constructor, and
 * nothing is looked up here.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of layout dialog_purchase.
 */
public final class PurchaseDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView closeImage;
    public final MaterialButton purchaseButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView messageText;
    public final MaterialTextView titleText;

    public PurchaseDialogBinding(ConstraintLayout rootView, AppCompatImageView closeImage, MaterialButton purchaseButton,
            MaterialButton secondaryButton, MaterialTextView messageText, MaterialTextView titleText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.purchaseButton = purchaseButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    /**
     * Returns the root typed as View, the type this override declares, so callers that need it as
     * a ConstraintLayout read rootView instead.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
