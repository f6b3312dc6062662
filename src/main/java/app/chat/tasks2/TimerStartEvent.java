/*
 * Event that OtpCountDownTimer posts when it finishes, always with 0 ms.
 */
package app.chat.tasks2;

public final class TimerStartEvent extends TimerEvent {
    public TimerStartEvent(long millis) {
        super(millis);
    }
}
