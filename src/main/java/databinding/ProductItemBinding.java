/*
 * Inflates or wraps a store product card and exposes its seven child views. Both inflate overloads
 * inflate item_product unattached and hand the result to bind. bind looks the children up one by
 * one and either builds the binding or throws, naming the first view it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.R;

/**
 * View binding of the store's product card (layout item_product).
 */
public final class ProductItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialTextView title;
    public final MaterialTextView description;
    public final MaterialTextView price;
    public final MaterialTextView discount;
    public final MaterialTextView crossedOutPrice;
    public final MaterialTextView discountExpiration;
    public final MaterialButton purchaseBtn;

    private ProductItemBinding(MaterialCardView root, MaterialTextView title, MaterialTextView description,
            MaterialTextView price, MaterialTextView discount, MaterialTextView crossedOutPrice,
            MaterialTextView discountExpiration, MaterialButton purchaseBtn) {
        this.root = root;
        this.title = title;
        this.description = description;
        this.price = price;
        this.discount = discount;
        this.crossedOutPrice = crossedOutPrice;
        this.discountExpiration = discountExpiration;
        this.purchaseBtn = purchaseBtn;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches: the card is returned detached, with parent used only for its layout
        // params.
        return inflate(inflater, parent, false);
    }

    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation is always unattached; attaching happens only through addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductItemBinding bind(View rootView) {
        // id always holds the id of the view being looked up, so after a miss it still names that
        // view. For example, with title and description found but no price, the nesting exits with
        // id equal to R.id.price and the error below names price.
        int id = R.id.title;
        MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.description;
            MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.price;
                MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
                if (price != null) {
                    id = R.id.discount;
                    MaterialTextView discount = ViewBindings.findChildViewById(rootView, id);
                    if (discount != null) {
                        id = R.id.crossed_out_price;
                        MaterialTextView crossedOutPrice = ViewBindings.findChildViewById(rootView, id);
                        if (crossedOutPrice != null) {
                            id = R.id.discount_expiration;
                            MaterialTextView discountExpiration = ViewBindings.findChildViewById(rootView, id);
                            if (discountExpiration != null) {
                                id = R.id.purchase_btn;
                                MaterialButton purchaseBtn = ViewBindings.findChildViewById(rootView, id);
                                if (purchaseBtn != null) {
                                    // Reached only when all seven views were found; the cast
                                    // throws ClassCastException if the root is not a
                                    // MaterialCardView.
                                    return new ProductItemBinding((MaterialCardView) rootView, title, description, price,
                                            discount, crossedOutPrice, discountExpiration, purchaseBtn);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id left over from the failed lookup into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
