package app.chat.tasks2;

import androidx.lifecycle.Z_2;

import com.jalriren.chat.dating.messenger.model.entity.Product;

public final class ProductViewModel extends ScopedViewModel {

    public final Product product;

    public ProductViewModel(Z_2 savedStateHandle) {
        super();
        a9.i_2.f(savedStateHandle, "savedStateHandle");
        Product saved = (Product) savedStateHandle.b("product");
        // Without a saved product, an all-default Product is used, so product is never null.
        this.product = saved == null
                ? new Product(null, null, null, null, null, null, null, null, null, 0L, null, null, 4095, null)
                : saved;
    }
}
