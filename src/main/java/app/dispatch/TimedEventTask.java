/*
 * Records a timed event carrying an index, a position and a duration on one of two collectors,
 * chosen by kind. Kind 0 reaches the collector through the dispatcher's player, takes its time
 * from Q() and uses code 1011. Any other kind reads the collector from an M0.b_2, derives the time
 * through N from the queue's periods, and uses code 1006.
 */
package app.dispatch;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

public final class TimedEventTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final long positionMs;
    public final long durationMs;

    /**
     * kind comes last in the argument order. The cast in run() fails if target does not match the
     * kind.
     */
    public TimedEventTask(Object target, int index, long positionMs, long durationMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (kind) {
            case 0:
                EventDispatcher eventDispatcher = (EventDispatcher) target;
                eventDispatcher.getClass();
                int i = s0.y_2.a;
                z0.x_2 player = eventDispatcher.receiver.a;
                A0.l_2 collector = player.K;
                A0.a_2 eventTime = collector.Q();
                collector.R(eventTime, 1011, new A0.g(eventTime, this.index, this.positionMs, this.durationMs));
                return;
            default:
                A0.l_2 meterCollector = ((M0.b_2) target).b;
                A0.k_2 queue = meterCollector.w;
                // The cast requires queue.c to hold an ImmutableList.
                ImmutableList periods = (ImmutableList) queue.c;
                // With no periods, N receives null. Otherwise it receives Iterables.getLast(periods). The
                // event with code 1006 uses that time.
                A0.a_2 meterEventTime = meterCollector.N(periods.isEmpty() ? null : (I0.z_2) Iterables.getLast(periods));
                meterCollector.R(meterEventTime, 1006, new A0.j_2(meterEventTime, this.index, this.positionMs, this.durationMs));
        }
    }
}
