/*
 * Shows a product and store list whose rows are typed by each Product's type string. Title,
 * comment and plan rows get dedicated holders, and all other rows are left to BaseMediaAdapter.
 * Holders call back into the adapter through its public function fields; ActionClickListener skips
 * the primary and secondary ones while they are null. When a row is recycled, its countdown
 * coroutine is cancelled so no timer outlives its binding. timeMillis, itemProvider and context
 * are kept for the holders and coroutines that read them.
 */
package app.chat.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.chat.appearance.ActionCallback;

import cardbinding.ProductCardBinding;

import com.google.android.material.button.MaterialButton;
import com.jalriren.chat.dating.messenger.model.entity.Product;

import databinding.ProductItemBinding;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ProductListAdapter extends BaseMediaAdapter {

    /**
     * Type 4 reaches the default branch of ItemDiffCallback: products match by _id, compare
     * content by equals, and never get a partial payload.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(4);

    public final long timeMillis;

    public final Function1 itemProvider;

    public final Context context;

    /**
     * Invoked by ActionClickListener when its action is 0; while this is null, the click is
     * ignored.
     */
    public Function0 onPrimaryAction;

    public Function0 onAuxiliaryAction;

    /**
     * Invoked by ActionClickListener for any action other than 0, which is how ProductViewHolder's
     * action button is wired.
     */
    public Function0 onSecondaryAction;

    public Function1 onProductAction;

    // Product cards of the purchase list report the picked product here (ProductPurchaseHolder).
    public Function1 onItemChecked;

    // Runs when a product's countdown reaches zero (ProductTimerCoroutine).
    public Function0 onTertiaryAction;

    public ProductListAdapter(Context context, Function1 itemProvider, long timeMillis, ActionCallback actionCallback) {
        super(context, DIFF_CALLBACK, 2131558580, actionCallback, 2131558567, false, 2131558556, 0.0f, null, 416);
        this.context = context;
        this.itemProvider = itemProvider;
        this.timeMillis = timeMillis;
    }

    @Override
    public final int getItemViewType(int position) {
        Product product = (Product) getItem(position);
        String type = product.getType();
        // The switch on hashCode only narrows the candidates and equals confirms the match, so a
        // different string with the same hash still falls through. Example: "title.store" gives 2,
        // and a plain product with item type -1 gets the default card.
        switch (type.hashCode()) {
            case -556240329:
                if (type.equals("title.empty")) {
                    return 1;
                }
                break;
            case -543103541:
                if (type.equals("title.store")) {
                    return 2;
                }
                break;
            case 950398559:
                if (type.equals("comment")) {
                    return 4;
                }
                break;
        }
        // No type string maps to 3, so plan rows must carry item type 3 themselves.
        return product.getItemType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = this.context;
        // -1 gives ProductCardHolder; 1 and 2 give ProductViewHolder with and without the
        // countdown; 3 gives the plan card built here; 4 gives ProductPurchaseHolder; any other
        // type gets a holder from the base adapter.
        if (viewType != -1) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType == 3) {
                        View inflate = LayoutInflater.from(context).inflate(2131558558, viewGroup, false);
                        // missingId is advanced before each lookup, so the exception names the
                        // first child that is absent.
                        int missingId = 2131362090;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362090);
                        if (appCompatTextView != null) {
                            missingId = 2131362354;
                            // This image and the last text view are only checked for presence;
                            // they are not handed to the binding.
                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362354)) != null) {
                                missingId = 2131362531;
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362531);
                                if (materialButton != null) {
                                    missingId = 2131362765;
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362765)) != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        androidx.lifecycle.l0_2 planBinding = new androidx.lifecycle.l0_2(constraintLayout, appCompatTextView, materialButton, 11, false);
                                        return new PlanHolder(this, planBinding);
                                    }
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                    } else if (viewType != 4) {
                        return super.createItemViewHolder(viewGroup, viewType);
                    } else {
                        return new ProductPurchaseHolder(this, ProductItemBinding.inflate(LayoutInflater.from(context), viewGroup));
                    }
                } else {
                    return new ProductViewHolder(this, ProductCardBinding.inflate(LayoutInflater.from(context), viewGroup), false);
                }
            } else {
                return new ProductViewHolder(this, ProductCardBinding.inflate(LayoutInflater.from(context), viewGroup), true);
            }
        } else {
            return new ProductCardHolder(this, ProductItemBinding.inflate(LayoutInflater.from(context), viewGroup));
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The holder is cast to ItemViewHolder, so every holder this adapter creates must extend
        // it.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        // Stop running countdowns of recycled holders.
        if (itemViewHolder instanceof ProductCardHolder) {
            Job job = ((ProductCardHolder) itemViewHolder).discountJob;
            if (job != null) {
                // Cancelling stops a reused view from being updated for its old product. The field
                // still holds the job, and ProductViewHolder.bind cancels it again before
                // launching a new one, which is harmless on a finished job.
                job.cancel(null);
            }
        } else if (itemViewHolder instanceof ProductViewHolder) {
            Job job2 = ((ProductViewHolder) itemViewHolder).timerJob;
            if (job2 != null) {
                job2.cancel(null);
            }
        }
    }
}
