/*
 * Event for a newly created countdown, carrying its full length in milliseconds.
 */
package app.chat.tasks2;

public final class TimerInitEvent extends TimerEvent {

    public TimerInitEvent(long millis) {
        super(millis);
    }
}
