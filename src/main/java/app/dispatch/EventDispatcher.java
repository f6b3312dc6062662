/*
 * Holds an optional Handler and a receiver and re-posts work to that Handler. dispatch() hands a
 * counters object to one of two Runnable types chosen by kind, and postStatus() wraps a status in
 * DispatchTask kind 8. When the Handler is null, every method here drops its work without error.
 */
package app.dispatch;

import android.os.Handler;

import p0.n0_2;

public final class EventDispatcher {
    /**
     * Chooses the Runnable in dispatch(): kind 0 posts B0.k_2, and any other value posts O0.w_2.
     */
    public final int kind;
    public final Handler handler;
    public final z0.u_2 receiver;

    public EventDispatcher(Handler handler, z0.u_2 receiver, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.receiver = receiver;
    }

    private final void postCounters(z0.e_2 e) {
        // Takes the counters' monitor so their latest values are visible before posting.
        synchronized (e) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new B0.k_2(this, e, 1));
        }
    }

    /**
     * Both paths synchronize on e before posting.
     */
    public final void dispatch(z0.e_2 e) {
        switch (this.kind) {
            case 0:
                postCounters(e);
                return;
            default:
                synchronized (e) {
                }
                Handler handler = this.handler;
                if (handler != null) {
                    handler.post(new O0.w_2(this, e, 1));
                    return;
                }
                return;
        }
    }

    public void postStatus(n0_2 status) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new DispatchTask(this, 8, status));
        }
    }
}
