package search;

import androidx.appcompat.widget.SearchView;
import com.jalriren.chat.dating.messenger.view.RequestActivity;

/** Search box of the message-requests screen: every change filters the listed requests by name. */
public final class ProductListBinding implements SearchView.OnQueryTextListener {
    public final Object target;

    public ProductListBinding(Object target) {
        this.target = target;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ((RequestActivity) target).getViewModel().search(newText);
        return true;
    }
}
