/*
 * Wraps the product countdown as a coroutine lambda. Calling invoke hands the coroutine's
 * continuation to runProductTimer, which does all the timing and card updates.
 */
package app.chat.ui2;

import com.jalriren.chat.dating.messenger.model.entity.Product;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body ProductViewHolder launches in countdown mode: it runs runProductTimer for one
 * adapter, card and product.
 */
public final class ProductTimerCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ProductListAdapter adapter;
    private final ProductViewHolder holder;
    private final Product item;

    /**
     * The completion argument is not stored.
     */
    public ProductTimerCoroutine(ProductListAdapter adapter, ProductViewHolder holder, Product item, Continuation<?> completion) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Returns runProductTimer's result unchanged, including a suspension marker, so suspension
        // works as in a compiled lambda.
        return ProductTimerCoroutineKt.runProductTimer(adapter, holder, item, continuation);
    }
}
