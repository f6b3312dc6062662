package app.product.model;

/** The current list of store products (null until loaded). */
public final class ProductListState {
    public Object value;
}
