/*
 * Coroutine body that calls the product list fragment's d0 once and prints any Exception it
 * throws, so the coroutine still completes with Unit. a creates a fresh instance bound to a new
 * continuation, and invoke builds that instance and runs p on it at once with Unit.
 */
package app.chat.appearance;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReloadCoroutine extends SuspendLambda implements Function2 {
    public final ProductListFragment owner;

    public ReloadCoroutine(ProductListFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation a(Continuation continuation, Object value) {
        return new ReloadCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        // Each launch gets its own instance, so no state is carried between runs.
        ReloadCoroutine coroutine = (ReloadCoroutine)this.a(((Continuation)continuation), coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on resume is rethrown before d0 is reached.
        ResultKt.throwOnFailure(result);
        try {
            this.owner.d0();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
