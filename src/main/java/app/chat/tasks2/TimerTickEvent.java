/*
 * Event for each countdown tick, carrying the milliseconds still remaining.
 */
package app.chat.tasks2;

public final class TimerTickEvent extends TimerEvent {

    public TimerTickEvent(long millis) {
        super(millis);
    }
}
