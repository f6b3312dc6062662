package app.chat.ui2;

import com.jalriren.chat.dating.messenger.model.entity.Product;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body ProductCardHolder launches for a discount with an expiry time: it runs
 * runDiscountTimer for one product and one card.
 */
public final class DiscountTimerCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Product item;
    private final ProductCardHolder holder;

    public DiscountTimerCoroutine(Product item, ProductCardHolder holder, Continuation<?> completion) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return DiscountTimerCoroutineKt.runDiscountTimer(item, holder, continuation);
    }
}
