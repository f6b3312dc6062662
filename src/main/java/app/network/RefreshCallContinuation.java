/*
 * Holds the resume state for a suspending ServiceLocator.callWithProgress, with two extra public
 * fields, savedListener and savedRepository, for that call's use.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class RefreshCallContinuation extends ContinuationImpl {
    public int label;
    public final ServiceLocator repository;
    public Object result;
    public Function1 savedListener;
    public ServiceLocator savedRepository;

    public RefreshCallContinuation(ServiceLocator serviceLocator, Continuation continuation) {
        super(continuation);
        this.repository = serviceLocator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the step number below it, then re-enters
        // callWithProgress with this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.callWithProgress(null, this);
    }
}
