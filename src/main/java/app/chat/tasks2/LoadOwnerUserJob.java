package app.chat.tasks2;

import P4.b3;

import androidx.lifecycle.I_2;

import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;

import common.Database;

import io.objectbox.BoxStore;

/**
 * Loads the stored OwnerUser into target, or an all-default one when none is stored.
 */
public final class LoadOwnerUserJob extends S8.i_2 implements Z8.p_2 {

    public final I_2 target;

    public LoadOwnerUserJob(I_2 target, Q8.d completion) {
        this.target = target;
        super(2, completion);
    }

    @Override
    public final Q8.d a(Q8.d completion, Object value) {
        return new LoadOwnerUserJob(this.target, completion);
    }

    /**
     * Runs p directly and returns unit; this body never suspends.
     */
    @Override
    public final Object h(Object scope, Object completion) {
        k9.x_2 coroutineScope = (k9.x_2) scope;
        LoadOwnerUserJob job = (LoadOwnerUserJob) a((Q8.d) completion, coroutineScope);
        M8.l_2 unit = M8.l_2.a;
        job.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        OwnerUser ownerUser;
        R8.a_2 suspended = R8.a_2.COROUTINE_SUSPENDED;
        b3.b(result);
        // A null store never returns normally; the else path ends in a throw.
        BoxStore store = Database.store;
        if (store != null) {
            OwnerUser storedUser = (OwnerUser) store.c(OwnerUser.class).b();
            // An empty box gives defaults instead of null, so target always receives a value.
            if (storedUser == null) {
                ownerUser = new OwnerUser(null, 0, null, null, (byte) 0, null, 0L, null, null, null, null, null, 0, 0L, 0L, 0L,
                        0L, false, false, (byte) 0, (byte) 0, (byte) 0, (byte) 0, false, false, false, false, false, false,
                        false, false, false, false, false, 0L, null, false, false, false, false, false, 0, false, false, false,
                        false, false, -1, 32767, null);
            } else {
                ownerUser = storedUser;
            }
            this.target.i(ownerUser);
            return M8.l_2.a;
        }
        a9.i_2.l("store");
        throw null;
    }
}
