/*
 * Holds typed references to the four child views of the item_product_card layout, built either by
 * inflating that layout or from an already inflated root. Both inflate overloads end in bind. bind
 * looks up each child by id, so the caller gets every field filled or an exception that names the
 * first id it could not find.
 */
package cardbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.R;

/**
 * View binding of the store's title card (layout item_product_card): title, description, expiry
 * line and an action button.
 */
public final class ProductCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView actionButton;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView expiryText;

    private ProductCardBinding(ConstraintLayout root, AppCompatImageView actionButton, MaterialTextView titleText,
            MaterialTextView descriptionText, MaterialTextView expiryText) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.expiryText = expiryText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so the returned
        // binding's root is the card and not the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_product_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductCardBinding bind(View rootView) {
        // id always holds the id looked up last, so a failed lookup falls out of the nested checks
        // with the missing view's id. For example, a card without title_text ends with id set to
        // R.id.title_text.
        int id = R.id.action_button;
        AppCompatImageView actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.description_text;
                MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = R.id.expiry_text;
                    MaterialTextView expiryText = ViewBindings.findChildViewById(rootView, id);
                    if (expiryText != null) {
                        // The root is cast without a check, so a layout whose root is not a
                        // ConstraintLayout fails here with a ClassCastException.
                        return new ProductCardBinding((ConstraintLayout) rootView, actionButton, titleText,
                                descriptionText, expiryText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
