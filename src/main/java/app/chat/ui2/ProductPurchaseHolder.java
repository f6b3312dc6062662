/*
 * Product card whose clicks go to the host adapter's onItemChecked callback instead of
 * itemProvider. Binding and the discount timer are inherited unchanged.
 */
package app.chat.ui2;

import kotlin.jvm.functions.Function1;

import databinding.ProductItemBinding;

import com.jalriren.chat.dating.messenger.model.entity.Item;
import com.jalriren.chat.dating.messenger.model.entity.Product;

public final class ProductPurchaseHolder extends ProductCardHolder {

    public final ProductListAdapter host;
    public ProductPurchaseHolder(ProductListAdapter listener, ProductItemBinding binding) { super(listener, binding); this.host = listener; }

    @Override
    public final void onProductClick(Product product) {
        try {
            Function1 onItemChecked = host.onItemChecked;
            // A null callback ignores the click. Exceptions are printed and swallowed.
            if(onItemChecked != null){
                onItemChecked.invoke(product);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public final void onItemClick(Item item) {
        onProductClick((Product) item);
    }
}
