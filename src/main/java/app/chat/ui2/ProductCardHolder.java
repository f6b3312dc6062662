/*
 * Binds a product into a card and sends clicks to the host adapter. Each text field is shown with
 * its value, or hidden when the value is empty. The crossed-out price also gets a strike-through.
 * A discount with an expiration time runs a timer coroutine in the activity's lifecycle scope, and
 * discountJob holds it so a rebind can cancel the old timer. Clicks go onItemClick, then
 * onProductClick, then the host's itemProvider. Subclasses can redirect them by overriding
 * onProductClick.
 */
package app.chat.ui2;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.model.entity.Item;
import com.jalriren.chat.dating.messenger.model.entity.Product;

import databinding.ProductItemBinding;

import kotlin.jvm.functions.Function1;

import app.ui.listeners.ViewClickRouter;

import androidx.activity.ComponentActivity;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class ProductCardHolder extends ItemViewHolder {
    public final ProductListAdapter host;
    public Job discountJob;
    public final ProductItemBinding binding;

    public ProductCardHolder(ProductListAdapter listener, ProductItemBinding binding1) {
        super(listener, (MaterialCardView) binding1.root);
        this.host = listener;
        this.binding = binding1;

        // The purchase button's clicks go through ViewClickRouter with this holder.
        ViewClickRouter listener1 = new ViewClickRouter(17, this);
        ((MaterialButton) binding.purchaseBtn).setOnClickListener(listener1);

    }

    public void onProductClick(Product product) {
        try {
            Function1 itemProvider = host.itemProvider;
            // A null itemProvider makes the click a no-op. Exceptions from the callback are
            // printed, not rethrown.
            if (itemProvider != null) itemProvider.invoke(product);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public final void bind(Item item) {
        MaterialTextView materialTextView;
        Product product = (Product) item;
        final ProductItemBinding binding = this.binding;
        MaterialTextView title = (MaterialTextView) binding.title;
        ProductCardHolder.setTextOrHide(this, title, product.getTitle());
        MaterialTextView description = (MaterialTextView) binding.description;
        ProductCardHolder.setTextOrHide(this, description, product.getDescription());
        MaterialTextView price = (MaterialTextView) binding.price;
        ProductCardHolder.setTextOrHide(this, price, product.getPrice());
        MaterialTextView discount = (MaterialTextView) binding.discount;
        ProductCardHolder.setTextOrHide(this, discount, product.getDiscount());
        MaterialButton purchaseBtn = (MaterialButton) binding.purchaseBtn;
        ProductCardHolder.setTextOrHide(this, purchaseBtn, product.getPurchaseButtonText());
        MaterialTextView crossedOutPrice = (MaterialTextView) binding.crossedOutPrice;
        String measured = product.getCrossedOutPrice();
        // The crossed-out price must not be null, since length() is called on it. Empty hides the
        // view (8 is GONE).
        if (measured.length() == 0) {
            crossedOutPrice.setVisibility(8);
        } else {
            crossedOutPrice.setText(measured);
            int paintFlags = crossedOutPrice.getPaintFlags();
            // OR keeps every existing paint flag and adds strike-through. Running it again on a
            // rebind leaves the flags unchanged.
            int strikeFlags = paintFlags | Paint.STRIKE_THRU_TEXT_FLAG;
            crossedOutPrice.setPaintFlags(strikeFlags);
            crossedOutPrice.setVisibility(View.VISIBLE);
        }
        long expirationTime = product.getDiscountExpirationTime();
        MaterialTextView materialTextView2 = (MaterialTextView) binding.discountExpiration;
        // A non-zero expiration time means a live countdown. The old job is canceled first, so a
        // recycled card never runs two timers into the same view.
        if (expirationTime != 0) {
            materialTextView2.setVisibility(View.VISIBLE);
            Job previousJob = discountJob;
            if (previousJob != null) previousJob.cancel(null);
            Context context = this.host.context;
            if (context instanceof ComponentActivity) {
                DiscountTimerCoroutine timer = new DiscountTimerCoroutine(product, this, null);
                // Launched only when the host context is a ComponentActivity. Its lifecycleScope
                // cancels the timer when that activity is destroyed.
                this.discountJob = BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) context), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, timer);
            }
        } else {
            materialTextView = materialTextView2;
            // With no expiration time, the static description is shown instead, or the view is
            // hidden when it is empty.
            String description1 = product.getDiscountExpirationTimeDescription();
            ProductCardHolder.setTextOrHide(this, materialTextView, description1);
        }
    }

    /**
     * Static helper that takes the holder only as an unused first argument. An empty string sets
     * GONE (8); otherwise the text is set and the view made VISIBLE (0). A null string throws on
     * length().
     */
    public static void setTextOrHide(ProductCardHolder this$0, TextView textView, String measured) {
        if (measured.length() == 0) {
            textView.setVisibility(8);
        } else {
            textView.setText(measured);
            textView.setVisibility(0);
        }
    }

    @Override
    public void onItemClick(Item item) {
        onProductClick((Product) item);

    }
}
