/*
 * Records one code-1010 event for the stored position on the collector of the dispatcher's player.
 * The event time comes from Q() and is passed both to R() and into the event, the same path the
 * DispatchTask event branches use.
 */
package app.dispatch;

public final class PositionTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final long position;

    public PositionTask(EventDispatcher dispatcher, long position) {
        this.dispatcher = dispatcher;
        this.position = position;
    }

    @Override
    public final void run() {
        EventDispatcher dispatcher = this.dispatcher;
        dispatcher.getClass();
        int i = s0.y_2.a;
        z0.x_2 player = dispatcher.receiver.a;
        A0.l_2 collector = player.K;
        A0.a_2 eventTime = collector.Q();
        collector.R(eventTime, 1010, new A0.b_2(eventTime, this.position));
    }
}
