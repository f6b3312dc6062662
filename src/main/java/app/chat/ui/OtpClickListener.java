package app.chat.ui;

import android.view.View;
import com.jalriren.chat.dating.messenger.view.OtpActivity;

/** Clicks on the code screen: 0 closes it, 1 asks for a new code once resending is allowed. */
public final class OtpClickListener implements View.OnClickListener {
    public final OtpActivity activity;
    public final int kind;

    public OtpClickListener(OtpActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else if (Boolean.TRUE.equals(activity.getViewModel().canResend.getValue())) {
            activity.getViewModel().resendOtp();
        }
    }
}
