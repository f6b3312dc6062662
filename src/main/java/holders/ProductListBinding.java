package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout bottom_sheet_products, whose root is the product RecyclerView itself.
 */
public final class ProductListBinding implements ViewBinding {
    public RecyclerView root;

    @Override
    public View getRoot() {
        return this.root;
    }
}
