/*
 * Drives the OTP screen from sign-in results: the status ordinal is translated through
 * ActionStatusSwitchMap.resourceStatusOrdinals, and the translated value, not the raw ordinal,
 * picks the branch. Value 1 shows the progress spinner; 2 hides it and opens an error dialog; 3
 * hides it and acts on the AuthStep carried as data, through a second table, dataOrdinals. That
 * step either resets the PIN entry and starts a timeout coroutine, opens gender registration, or
 * routes to the main screen.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.chat.tasks2.AuthStep;
import app.media.MediaUtils;
import app.util2.ActivityRouter;
import bindings.OtpBinding;

import android.content.Intent;

import com.chaos.view.PinView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.MainActivity;
import com.jalriren.chat.dating.messenger.view.OtpActivity;
import com.jalriren.chat.dating.messenger.view.RegisterGenderActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Observes sign-in resources on the OTP screen and updates the progress spinner, errors and
 * navigation. It always returns Unit.INSTANCE.
 */
public final class OtpResourceObserver extends Lambda implements Function1 {

    public final OtpActivity activity;

    public OtpResourceObserver(OtpActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object resource) {
        Resource resource2 = (Resource) resource;

        // Translating first keeps the case numbers fixed even if the enum constants change order;
        // a status missing from the table maps to 0 and falls through every case.
        int[] iArr = ActionStatusSwitchMap.resourceStatusOrdinals;
        int iOrdinal = resource2.getStatus().ordinal();

        OtpActivity otpActivity = this.activity;

        switch (iArr[iOrdinal]) {
            case 1:
                OtpBinding otpBinding = otpActivity.binding;
                if (otpBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) otpBinding.progress).setVisibility(0);
                break;
            case 2:
                OtpBinding otpBinding2 = otpActivity.binding;
                if (otpBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) otpBinding2.progress).setVisibility(4);
                int msgRes = resource2.getMsgRes();
                String msg = resource2.getMsg();
                Object[] args = resource2.getArgs();
                // getArgs must return a non-null array, since args.length is read to copy it into
                // the varargs call.
                BaseContactActivity.showErrorDialog(otpActivity, msgRes, msg, Arrays.copyOf(args, args.length));
                break;
            case 3:
                OtpBinding otpBinding3 = otpActivity.binding;
                if (otpBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) otpBinding3.progress).setVisibility(4);
                AuthStep authStep = (AuthStep) resource2.getData();
                // Null data gives -1, which matches no branch below, so success with no step only
                // hides the spinner.
                int iOrdinal2 = authStep == null ? -1 : ActionStatusSwitchMap.dataOrdinals[authStep.ordinal()];
                if (iOrdinal2 == 1) {
                    // The binding is re-read and re-checked before each use because it is a field
                    // that may not yet be set.
                    OtpBinding otpBinding4 = otpActivity.binding;
                    if (otpBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PinView) otpBinding4.pinView).setText("");

                    OtpBinding otpBinding5 = otpActivity.binding;
                    if (otpBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PinView pinView = (PinView) otpBinding5.pinView;
                    Intrinsics.checkNotNullExpressionValue(pinView, "pinView");
                    // Clearing the text first means the PIN field fades back in empty for a fresh
                    // code.
                    MediaUtils.animateFadeIn(pinView);

                    OtpBinding otpBinding6 = otpActivity.binding;
                    if (otpBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // theme attribute resolved to a color
                    int color = MediaUtils.resolveThemeColor(otpActivity, 2130969013);
                    ((PinView) otpBinding6.pinView).setLineColor(color);

                    OtpBinding otpBinding7 = otpActivity.binding;
                    if (otpBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) otpBinding7.timerText).setVisibility(0);

                    // The coroutine runs in the activity's lifecycleScope, so it is cancelled when
                    // the activity is destroyed and cannot outlive the screen.
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(otpActivity),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> OtpTimeoutCoroutineKt.runOtpTimeout(otpActivity, continuation));
                } else if (iOrdinal2 != 2) {
                    if (iOrdinal2 == 3) {
                        int defaultIndex = MainActivity.DEFAULT_INDEX;
                        ActivityRouter.startMain(otpActivity);
                    }
                } else {
                    // Finishing removes the OTP screen from the back stack, so back does not
                    // return to code entry.
                    otpActivity.startActivity(new Intent(otpActivity, (Class<?>) RegisterGenderActivity.class));
                    otpActivity.finish();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
