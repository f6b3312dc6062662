package app.chat.tasks2;

import android.os.CountDownTimer;

import androidx.lifecycle.I_2;
import androidx.lifecycle.Z_2;

public final class OtpViewModel extends BaseOtpViewModel {

    public final String phoneNumber;
    public OtpCountDownTimer timer;

    public final I_2 mutableTimerEvents;

    public final I_2 timerEvents;

    public final I_2 mutableCanResend;

    public final I_2 canResend;

    public final I_2 mutableSendOtpResult;
    public final I_2 sendOtpResult;
    public boolean isNewOtp;
    public int resendTime;

    public OtpViewModel(Z_2 savedStateHandle) {
        super();
        a9.i_2.f(savedStateHandle, "savedStateHandle");
        String str = (String) savedStateHandle.b("phoneNumber");
        // Missing arguments fall back to an empty phone number, 0 s resend time and isNewOtp
        // false.
        if (str == null) {
            str = "";
        }
        this.phoneNumber = str;
        Integer num = (Integer) savedStateHandle.b("resendTime");
        this.resendTime = num != null ? num.intValue() : 0;
        Boolean bool = (Boolean) savedStateHandle.b("isNewOtp");
        this.isNewOtp = bool != null ? bool.booleanValue() : false;
        I_2 timerEventsData = new I_2();
        this.mutableTimerEvents = timerEventsData;
        this.timerEvents = timerEventsData;
        // Resend starts enabled only for a new OTP.
        I_2 canResendData = new I_2(Boolean.valueOf(this.isNewOtp));
        this.mutableCanResend = canResendData;
        this.canResend = canResendData;
        I_2 sendOtpResultData = new I_2();
        this.mutableSendOtpResult = sendOtpResultData;
        this.sendOtpResult = sendOtpResultData;
        startTimer();
    }

    /**
     * Stops the countdown so no further tick or finish events are posted.
     */
    @Override
    public final void b() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Cancels any running countdown first, so two timers never post to mutableTimerEvents at once.
     */
    public final void startTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Widened to long before multiplying so a large resendTime can't overflow int; 45 gives
        // 45000 ms.
        this.timer = new OtpCountDownTimer(this, (long) this.resendTime * 1000);
        // Init event goes out before start(), ahead of any tick.
        mutableTimerEvents.i(new TimerInitEvent((long) this.resendTime * 1000));
        CountDownTimer countDownTimer2 = this.timer;
        if (countDownTimer2 != null) {
            countDownTimer2.start();
        }
    }
}
