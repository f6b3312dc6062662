package app.product.ui;

import app.product.model.ProductListState;

/** Read access to the product list state for the screens. */
public final class ProductListBinding {
    public final ProductListState state;

    public ProductListBinding(ProductListState state) {
        this.state = state;
    }
}
