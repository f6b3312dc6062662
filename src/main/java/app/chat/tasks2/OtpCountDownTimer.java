/*
 * Drives the OTP resend countdown, ticking once per second and posting each tick and the finish as
 * timer events on the view model's LiveData.
 */
package app.chat.tasks2;

import android.os.CountDownTimer;

public final class OtpCountDownTimer extends CountDownTimer {

    public final OtpViewModel viewModel;

    public OtpCountDownTimer(OtpViewModel viewModel, long max) {
        super(max, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        // On finish it posts a TimerStartEvent with 0 ms.
        this.viewModel.mutableTimerEvents.postValue(new TimerStartEvent(0L));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.viewModel.mutableTimerEvents.postValue(new TimerTickEvent(millisUntilFinished));
    }
}
