/*
 * Binds a product card with its title and description, plus either a live countdown or a static
 * expiry line depending on showCountdown. In countdown mode it cancels any previous timer and
 * launches ProductTimerCoroutine in the lifecycle scope of the adapter's context. The job is
 * stored so that ProductListAdapter.onViewRecycled can cancel it. Otherwise the discount expiry is
 * coloured and formatted once. The action button is wired to the adapter's secondary callback.
 */
package app.chat.ui2;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cardbinding.ProductCardBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.model.entity.Item;
import com.jalriren.chat.dating.messenger.model.entity.Product;

import java.util.Arrays;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import util.ExpiryColors;

public final class ProductViewHolder extends ItemViewHolder {

    public final ProductCardBinding binding;

    public Job timerJob;

    public final ProductListAdapter productAdapter;

    public final boolean showCountdown;

    public ProductViewHolder(ProductListAdapter productListAdapter, ProductCardBinding productCardBinding, boolean showCountdown) {
        super(productListAdapter, (ConstraintLayout) productCardBinding.root);
        Intrinsics.checkNotNullExpressionValue((ConstraintLayout) productCardBinding.root, "getRoot(...)");
        this.productAdapter = productListAdapter;
        this.binding = productCardBinding;
        this.showCountdown = showCountdown;
        // Action 1 makes ActionClickListener call onSecondaryAction.
        ActionClickListener actionClickListener = new ActionClickListener(productListAdapter, 1);
        ((AppCompatImageView) productCardBinding.actionButton).setOnClickListener(actionClickListener);
    }

    @Override
    public final void bind(Item item) {
        Product product = (Product) item;
        ProductCardBinding productCardBinding = this.binding;
        ((MaterialTextView) productCardBinding.titleText).setText(product.getTitle());
        ((MaterialTextView) productCardBinding.descriptionText).setText(product.getDescription());
        boolean countdown = this.showCountdown;
        ProductListAdapter productListAdapter = this.productAdapter;
        if (countdown) {
            // Cancel first so that rebinding the holder to another product never leaves two timers
            // writing to the same views.
            Job job = this.timerJob;
            if (job != null) {
                job.cancel(null);
            }
            Context context = productListAdapter.context;
            // The countdown runs in the lifecycle scope of the hosting screen.
            if (context instanceof androidx.lifecycle.LifecycleOwner) {
                this.timerJob = BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) context), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProductTimerCoroutine(productListAdapter, this, product, null));
                return;
            }
            return;
        }
        // The expiration time is narrowed to int only to choose the colour; the text below uses
        // the full long.
        int color = ExpiryColors.colorFor(productListAdapter.context, (int) product.getDiscountExpirationTime());
        TextView textView = (MaterialTextView) productCardBinding.expiryText;
        textView.setTextColor(color);
        String discountExpirationTimeDescription = product.getDiscountExpirationTimeDescription();
        Object[] args = {Long.valueOf(product.getDiscountExpirationTime())};
        // The description must contain a specifier that accepts a Long; for example "%d left" with
        // 3 gives "3 left", while a mismatched specifier throws IllegalFormatConversionException.
        String format = String.format(discountExpirationTimeDescription, Arrays.copyOf(args, 1));
        textView.setText(format);
    }
}
