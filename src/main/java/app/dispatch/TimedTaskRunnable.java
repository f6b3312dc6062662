/*
 * Passes a timed report to the object held in owner. run() casts owner, reaches a collector
 * through c.a.K, takes a value from Q() and hands it to R with the name and both times. Kind 0
 * uses code 1008 with an A0.b_2 payload, and any other kind uses code 1016 with A0.g.
 */
package app.dispatch;

public final class TimedTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String name;
    public final long start;
    public final long end;

    public TimedTaskRunnable(Object owner, String name, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.start = startTime;
        this.end = endTime;
    }

    @Override
    public final void run() {
        t_2 bus = (t_2) this.owner;
        switch (this.kind) {
            case 0:
                int i = s0.y_2.a;
                A0.l_2 bindingController = bus.c.a.K;
                A0.a_2 bindingBytes = bindingController.Q();
                // Both branches pass end before start to the payload constructor.
                bindingController.R(bindingBytes, 1008, new A0.b_2(bindingBytes, this.name, this.end, this.start));
                return;
            default:
                int i2 = s0.y_2.a;
                A0.l_2 bindingController2 = bus.c.a.K;
                A0.a_2 bindingBytes2 = bindingController2.Q();
                long current = this.end;
                long prev = this.start;
                String section = this.name;
                bindingController2.R(bindingBytes2, 1016, new A0.g(bindingBytes2, section, current, prev));
                return;
        }
    }
}
