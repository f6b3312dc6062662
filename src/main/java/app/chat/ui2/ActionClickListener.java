/*
 * Routes a click on a product row to one of two callbacks held by ProductListAdapter: action 0
 * reaches onPrimaryAction, and every other action value reaches onSecondaryAction. The callback is
 * read from the adapter only when the click happens, so it can be assigned after this listener is
 * attached. A callback that is still null makes the click do nothing.
 */
package app.chat.ui2;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/* Forwards a click to one of the product adapter's action callbacks. */
public final class ActionClickListener implements View.OnClickListener {

    public final ProductListAdapter adapter;

    public final int action;

    @Override
    public final void onClick(View view) {
        int which = this.action;
        ProductListAdapter productListAdapter = this.adapter;
        // The switch has only case 0 and a default, so values such as 1 or 7 both end up at
        // onSecondaryAction; ProductViewHolder passes 1.
        switch (which) {
            case 0:
                Intrinsics.checkNotNullParameter(productListAdapter, "this$0");
                Function0 function0 = productListAdapter.onPrimaryAction;
                if (function0 == null) {
                    return;
                }
                function0.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(productListAdapter, "this$0");
                Function0 function02 = productListAdapter.onSecondaryAction;
                if (function02 == null) {
                    return;
                }
                function02.invoke();
                return;
        }
    }

    public ActionClickListener(ProductListAdapter productListAdapter, int action) {
        this.action = action;
        this.adapter = productListAdapter;
    }
}
