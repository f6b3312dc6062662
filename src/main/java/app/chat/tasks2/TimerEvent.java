/*
 * Base for countdown events, each carrying a time in milliseconds.
 */
package app.chat.tasks2;

public abstract class TimerEvent {

    public final long millis;

    public TimerEvent(long millis) {
        this.millis = millis;
    }
}
