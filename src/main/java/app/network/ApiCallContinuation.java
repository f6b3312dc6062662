/*
 * Holds the resume state for a suspending ServiceLocator.call and re-enters that call when the
 * coroutine resumes.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiCallContinuation extends ContinuationImpl {
    public int label;
    public final ServiceLocator repository;
    public Object result;

    public ApiCallContinuation(ServiceLocator serviceLocator, Continuation continuation) {
        super(continuation);
        this.repository = serviceLocator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the step number in the lower bits, then passes this
        // object back in.
        this.label |= Integer.MIN_VALUE;
        return this.repository.call(null, this);
    }
}
