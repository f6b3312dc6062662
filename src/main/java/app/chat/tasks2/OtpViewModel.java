/*
 * View model for the OTP screen. It reads the phone number, the resend delay in seconds and the
 * new-OTP flag from saved state, then starts the countdown at once. Timer events arrive on
 * mutableTimerEvents: first a TimerInitEvent with the full duration, then ticks, then a finish
 * event. canResend starts out equal to isNewOtp, and the timer is cancelled when the view model is
 * cleared.
 */
package app.chat.tasks2;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

public final class OtpViewModel extends BaseOtpViewModel {

    public final String phoneNumber;
    public OtpCountDownTimer timer;

    public final MutableLiveData mutableTimerEvents;

    public final MutableLiveData timerEvents;

    public final MutableLiveData mutableCanResend;

    public final MutableLiveData canResend;

    public final MutableLiveData mutableSendOtpResult;
    public final MutableLiveData sendOtpResult;
    public boolean isNewOtp;
    public int resendTime;

    public OtpViewModel(SavedStateHandle savedStateHandle) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // Missing keys fall back to an empty phone number, 0 seconds and false.
        String str = (String) savedStateHandle.get("phoneNumber");
        if (str == null) {
            str = "";
        }
        this.phoneNumber = str;
        Integer num = (Integer) savedStateHandle.get("resendTime");
        this.resendTime = num != null ? num.intValue() : 0;
        Boolean bool = (Boolean) savedStateHandle.get("isNewOtp");
        this.isNewOtp = bool != null ? bool.booleanValue() : false;
        MutableLiveData timerEventsData = new MutableLiveData();
        this.mutableTimerEvents = timerEventsData;
        this.timerEvents = timerEventsData;
        MutableLiveData canResendData = new MutableLiveData(Boolean.valueOf(this.isNewOtp));
        this.mutableCanResend = canResendData;
        this.canResend = canResendData;
        MutableLiveData sendOtpResultData = new MutableLiveData();
        this.mutableSendOtpResult = sendOtpResultData;
        this.sendOtpResult = sendOtpResultData;
        // startTimer runs last because it posts to mutableTimerEvents, which must already be
        // assigned.
        startTimer();
    }

    @Override
    public final void onCleared() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Any running timer is cancelled before a new one is made, so restarting never leaves two
     * timers posting events.
     */
    public final void startTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Seconds are widened to long before the multiply by 1000, so resendTime 60 gives 60000 ms
        // with no int overflow.
        this.timer = new OtpCountDownTimer(this, (long) this.resendTime * 1000);
        mutableTimerEvents.postValue(new TimerInitEvent((long) this.resendTime * 1000));
        CountDownTimer countDownTimer2 = this.timer;
        if (countDownTimer2 != null) {
            countDownTimer2.start();
        }
    }
}
