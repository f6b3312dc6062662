/*
 * Runs one of two fixed actions, chosen by the constructor used. The dispatcher form sets the
 * player's t0 to the stored flag and notifies listeners with code 23 only when the value changes.
 * The installations form reads the stored entry under a static lock, refreshes or re-registers it
 * depending on its status, then saves and compares the result. It reports the outcome through k or
 * j unless no refresh was needed.
 */
package app.dispatch;

import java.io.IOException;

public final class FlagTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public FlagTask(EventDispatcher dispatcher, boolean flag) {
        this.kind = 0;
        this.target = dispatcher;
        this.flag = flag;
    }

    /**
     * flag is fixed to false here, so forceRefresh in run() is false for every task made by this
     * constructor.
     */
    public FlagTask(t6.c_2 installations) {
        this.kind = 1;
        this.target = installations;
        this.flag = false;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EventDispatcher eventDispatcher = (EventDispatcher) target;
                eventDispatcher.getClass();
                int i = s0.y_2.a;
                z0.x_2 player = eventDispatcher.receiver.a;
                boolean enabled = player.t0;
                boolean flag = this.flag;
                // An unchanged value causes no write and no event.
                if (enabled != flag) {
                    player.t0 = flag;
                    z0.r_2 event = new z0.r_2(1, flag);
                    player.E.i(23, event);
                    return;
                }
                return;
            default:
                t6.c_2 installations = (t6.c_2) target;
                boolean forceRefresh = this.flag;
                installations.getClass();
                u6.a_2 entry;
                // The static monitor m and the lock from Q2.b_2.q are both held while D() reads
                // the entry. That lock, if non-null, is released in finally even when D() throws.
                synchronized (t6.c_2.m) {
                    O5.g app = installations.a;
                    app.a();
                    Q2.b_2 lock = Q2.b_2.q(app.a);
                    try {
                        entry = installations.c.D();
                    } finally {
                        if (lock != null) {
                            lock.M();
                        }
                    }
                }
                Exception error;
                u6.a_2 updated;
                try {
                    int status = entry.b;
                    // Status 5 or 3 always goes through i. Any other status is refreshed through c
                    // only when forceRefresh is set or d.a accepts the entry; otherwise the task
                    // ends with no report.
                    if (status == 5 || status == 3) {
                        updated = installations.i(entry);
                    } else {
                        if (!forceRefresh && !installations.d.a(entry)) {
                            return;
                        }
                        updated = installations.c(entry);
                    }
                } catch (t6.e_2 e) {
                    error = e;
                    installations.j(error);
                    return;
                }
                installations.f(updated);
                installations.m(entry, updated);
                // Status 4 also passes updated.a to l before the outcome is reported.
                if (updated.b == 4) {
                    installations.l(updated.a);
                }
                // Status 5 reports a t6.e_2, status 2 or 1 reports an IOException, and any other
                // status hands the entry to k.
                int newStatus = updated.b;
                if (newStatus == 5) {
                    error = new t6.e_2();
                } else {
                    if (newStatus != 2 && newStatus != 1) {
                        installations.k(updated);
                        return;
                    }
                    error = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                }
                installations.j(error);
                return;
        }
    }
}
