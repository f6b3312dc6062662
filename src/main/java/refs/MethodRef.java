package refs;

import app.chat.appearance.ProductListFragment;

import com.jalriren.chat.dating.messenger.model.entity.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to ProductListFragment.purchase(Product), handed to the product list adapter.
 * kind only tells the call sites apart.
 */
public final class MethodRef extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object product) {
        ((ProductListFragment) this.receiver).purchase((Product) product);
        return Unit.INSTANCE;
    }
}
