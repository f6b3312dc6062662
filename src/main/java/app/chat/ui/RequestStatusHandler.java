/*
 * Updates the RequestActivity status line B whenever a Resource arrives, switching on its status
 * ordinal. Ordinal 0 stops the dots and shows a fixed message in one theme colour. Ordinal 2 shows
 * a different fixed message in another colour and then starts the dots. Ordinal 1 hands the
 * message resource to navigateAfterError with a ChatRetryAction built from the activity, 9 and the
 * resource. Any other ordinal leaves the view unchanged. Unlike MainStatusHandler, size and font
 * are never changed, but the two colour attributes and the ordinal-2 text are the same ones
 * MainStatusHandler uses.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.util.TypedValue;

import actions.ChatRetryAction;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.RequestActivity;
import com.jalriren.chat.dating.messenger.view.component.DotsTextView;

public final class RequestStatusHandler extends Lambda implements Function1 {
    public final RequestActivity activity;

    public RequestStatusHandler(RequestActivity requestActivity) {
        super(1);
        this.activity = requestActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // The raw ordinal is used, so the cases depend on the declaration order of
        // Resource.Status.
        int ordinal = resource.getStatus().ordinal();
        RequestActivity requestActivity = activity;
        switch (ordinal) {
            case 0:
                // binding is re-read and null-checked before each change, so an uninitialised
                // binding throws on the first one.
                t0_2 requestBinding = requestActivity.binding;
                if (requestBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DotsTextView) requestBinding.B).setDotingEnabled(false);
                t0_2 requestBinding2 = requestActivity.binding;
                if (requestBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TypedValue typedValue = new TypedValue();
                // resolveRefs is true, so data holds the final resolved value and is used directly
                // as the text colour.
                requestActivity.getTheme().resolveAttribute(2130969031, typedValue, true);
                int attributeData = typedValue.data;
                ((DotsTextView) requestBinding2.B).setTextColor(attributeData);
                t0_2 requestBinding3 = requestActivity.binding;
                if (requestBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DotsTextView) requestBinding3.B)
                        .setText(2131951733);
                break;
            case 1:
                requestActivity.navigateAfterError(
                        resource.getMsgRes(), new ChatRetryAction(requestActivity, 9, resource));
                break;
            case 2:
                t0_2 requestBinding4 = requestActivity.binding;
                if (requestBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TypedValue typedValue2 = new TypedValue();
                // This colour attribute is the one MainStatusHandler applies for ordinal 2.
                requestActivity.getTheme().resolveAttribute(2130969033, typedValue2, true);
                int attributeData2 = typedValue2.data;
                ((DotsTextView) requestBinding4.B).setTextColor(attributeData2);
                t0_2 requestBinding5 = requestActivity.binding;
                if (requestBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DotsTextView) requestBinding5.B)
                        .setText(2131951768);
                t0_2 requestBinding6 = requestActivity.binding;
                if (requestBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DotsTextView) requestBinding6.B).setDotingEnabled(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
