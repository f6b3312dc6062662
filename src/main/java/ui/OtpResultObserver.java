/*
 * Observes the resend-code request's Resource: invoke switches on its status, toggling
 * activity.binding.progress and either starting the view model's timer or passing the error's
 * message resource, text and arguments to BaseContactActivity.showErrorDialog.
 */
package ui;

import android.view.View;
import app.chat.ui.BaseContactActivity;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.OtpActivity;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of asking for a new code: the spinner shows while loading, a success restarts the resend
 * countdown, an error opens the error dialog.
 */
public final class OtpResultObserver implements Function1<Object, Unit> {
    public final OtpActivity activity;

    public OtpResultObserver(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        // Unchecked cast: a non-Resource value throws ClassCastException, and a null one fails at
        // getStatus.
        Resource resource = (Resource) value;
        switch (resource.getStatus()) {
            case LOADING:
                activity.binding.progress.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                // INVISIBLE rather than GONE keeps the spinner's space, so the layout does not
                // shift.
                activity.binding.progress.setVisibility(View.INVISIBLE);
                activity.getViewModel().startTimer();
                break;
            // Every status other than LOADING and SUCCESS, ERROR among them, lands here.
            default:
                activity.binding.progress.setVisibility(View.INVISIBLE);
                Object[] args = resource.getArgs();
                BaseContactActivity.showErrorDialog(activity, resource.getMsgRes(), resource.getMsg(),
                        Arrays.copyOf(args, args.length));
                break;
        }
        return Unit.INSTANCE;
    }
}
