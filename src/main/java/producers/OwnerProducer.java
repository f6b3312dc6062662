package producers;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The lazily evaluated owner of a fragment-scoped view model: invoking it asks the wrapped owner
 * producer for the ViewModelStoreOwner. The kind number only tells the call sites apart; every kind
 * behaves the same.
 */
public final class OwnerProducer extends Lambda implements Function0 {
    public final int kind;
    public final Function0 ownerProducer;

    public OwnerProducer(int kind, Function0 ownerProducer) {
        super(0);
        this.kind = kind;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
