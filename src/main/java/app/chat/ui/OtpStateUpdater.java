/*
 * Updates the code screen from three separate sources, one per instance, with kind chosen at
 * construction. Kind 0 turns timer events into countdown text. Kind 1 turns a resend flag into the
 * enabled state of the resend text. Any other kind takes an SMS body and fills the code field. All
 * three write into activity.binding, so they must run on the main thread.
 */
package app.chat.ui;

import android.view.View;
import app.chat.tasks2.TimerEvent;
import app.chat.tasks2.TimerStartEvent;
import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.view.OtpActivity;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates the code screen: 0 shows the resend countdown from timer events, 1 turns the resend
 * text on or off, 2 takes an SMS read by the SMS Retriever and types its 5-digit code.
 */
public final class OtpStateUpdater implements Function1<Object, Unit> {
    /**
     * Matches exactly five digits with no digit on either side. "Code 12345." gives 12345.
     * "123456" gives nothing, because each five-digit window is preceded or followed by another
     * digit.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{5})(?!\\d)");
    public final OtpActivity activity;
    public final int kind;

    public OtpStateUpdater(OtpActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0: {
                TimerEvent event = (TimerEvent) value;
                if (event instanceof TimerStartEvent) {
                    activity.binding.resendText.setText(R.string.screens_otp_resend);
                } else {
                    // Rounds up to whole seconds: 4001 ms shows 5 and 4000 ms shows 4. A final
                    // 1–999 ms still shows 1 rather than 0.
                    long seconds = (event.millis + 999) / 1000;
                    activity.binding.resendText.setText(activity.getString(R.string.screens_otp_resend_in, seconds));
                }
                break;
            }
            case 1: {
                // A null or non-Boolean value counts as false, so the resend text is disabled.
                boolean canResend = Boolean.TRUE.equals(value);
                activity.binding.resendText.setEnabled(canResend);
                activity.binding.resendText.setAlpha(canResend ? 1f : 0.5f);
                // Swaps the last countdown text back for the plain resend label once resending is
                // allowed.
                if (canResend) {
                    activity.binding.resendText.setText(R.string.screens_otp_resend);
                }
                break;
            }
            default: {
                // Any kind other than 0 or 1 lands here, and a value that is not a String throws
                // ClassCastException. Only the first five-digit match is typed in, and it also
                // hides the error text.
                String message = (String) value;
                if (message != null) {
                    Matcher matcher = CODE.matcher(message);
                    if (matcher.find()) {
                        activity.binding.errorText.setVisibility(View.INVISIBLE);
                        activity.binding.pinView.setText(matcher.group(1));
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
