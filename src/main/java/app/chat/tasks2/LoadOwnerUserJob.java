/*
 * Coroutine body that reads the owner user record with id 1 from the ObjectBox store and posts it
 * to the target LiveData. When no record exists it posts a newly built OwnerUser, so the posted
 * value is never null. The body never suspends, so invoke runs it to completion on the calling
 * thread.
 */
package app.chat.tasks2;

import kotlin.ResultKt;

import androidx.lifecycle.MutableLiveData;

import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;

import app.util2.ObjectBoxHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import io.objectbox.BoxStore;

public final class LoadOwnerUserJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MutableLiveData target;

    public LoadOwnerUserJob(MutableLiveData target, Continuation completion) {
        super(2, completion);
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadOwnerUserJob(this.target, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        LoadOwnerUserJob job = (LoadOwnerUserJob) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is dropped here, which works only because the body finishes
        // without suspending.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        OwnerUser ownerUser;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(result);
        BoxStore store = ObjectBoxHolder.store;
        if (store != null) {
            OwnerUser storedUser = (OwnerUser) store.boxFor(OwnerUser.class).get(1L);
            if (storedUser == null) {
                ownerUser = new OwnerUser();
            } else {
                ownerUser = storedUser;
            }
            // postValue may be called from a background dispatcher; observers receive the value
            // later on the main thread.
            this.target.postValue(ownerUser);
            return Unit.INSTANCE;
        }
        // A null store means the holder was never initialised, and this call throws the Kotlin
        // uninitialised-property exception, so the following throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("store");
        throw null;
    }
}
