/*
 * Holds the Product passed in saved state under the key product. When that key is absent it uses a
 * newly constructed Product, so the product field is never null.
 */
package app.chat.tasks2;

import androidx.lifecycle.SavedStateHandle;

import com.jalriren.chat.dating.messenger.model.entity.Product;

public final class ProductViewModel extends ScopedViewModel {

    public final Product product;

    public ProductViewModel(SavedStateHandle savedStateHandle) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Product saved = (Product) savedStateHandle.get("product");
        this.product = saved == null
                ? new Product()
                : saved;
    }
}
