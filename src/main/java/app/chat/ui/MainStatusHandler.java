/*
 * Updates the MainActivity status line r whenever a Resource arrives, switching on its status
 * ordinal. Ordinal 0 stops the dots and shows a fixed message with one size, colour attribute and
 * font. Ordinal 2 shows a different fixed message with another size, colour and font, and then
 * starts the dots. Ordinal 1 hands the message resource to navigateAfterError with a
 * MainStatusAction on branch 1, which applies the ordinal-2 styling but shows the resource's own
 * message with the dots off. Any other ordinal leaves the view unchanged.
 */
package app.chat.ui;

import androidx.core.content.res.ResourcesCompat;
import app.chat.binding.MainBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.graphics.Typeface;
import android.util.TypedValue;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.MainActivity;
import com.jalriren.chat.dating.messenger.view.component.DotsTextView;

public final class MainStatusHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainStatusHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // The raw enum ordinal is switched on, so the meaning of cases 0, 1 and 2 depends on the
        // declaration order of Resource.Status.
        switch (resource.getStatus().ordinal()) {
            case 0:
                // binding is re-read and null-checked before every change, so an uninitialised
                // binding throws on the first one and leaves the view untouched.
                MainBinding mainBinding = activity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DotsTextView) mainBinding.r).setDotingEnabled(false);
                MainBinding mainBinding2 = activity.binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // getDimension gives pixels, which matches unit 0 (pixels) in the setTextSize call
                // that follows.
                float dimension = activity.getResources().getDimension(2131166093);
                ((DotsTextView) mainBinding2.r).setTextSize(0, dimension);
                MainBinding mainBinding3 = activity.binding;
                if (mainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TypedValue typedValue = new TypedValue();
                // The theme attribute is resolved on each delivery, so the colour follows
                // whichever theme is active at that moment.
                activity.getTheme().resolveAttribute(2130969031, typedValue, true);
                int attributeData = typedValue.data;
                ((DotsTextView) mainBinding3.r).setTextColor(attributeData);
                MainBinding mainBinding4 = activity.binding;
                if (mainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Typeface typeface = ResourcesCompat.getFont(activity, 2131296264);
                ((DotsTextView) mainBinding4.r).setTypeface(typeface);
                MainBinding mainBinding5 = activity.binding;
                if (mainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DotsTextView) mainBinding5.r).setText(2131951658);
                break;
            case 1:
                // Only the message resource is passed here; the styling and text change is
                // deferred into the MainStatusAction callback that navigateAfterError receives.
                activity.navigateAfterError(resource.getMsgRes(), new MainStatusAction(activity, resource, 1));
                break;
            case 2:
                MainBinding mainBinding6 = activity.binding;
                if (mainBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This dimension, colour attribute and font are the ones MainStatusAction branch 1
                // applies on the error path.
                float dimension2 = activity.getResources().getDimension(2131166090);
                ((DotsTextView) mainBinding6.r).setTextSize(0, dimension2);
                MainBinding mainBinding7 = activity.binding;
                if (mainBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TypedValue typedValue2 = new TypedValue();
                activity.getTheme().resolveAttribute(2130969033, typedValue2, true);
                int attributeData2 = typedValue2.data;
                ((DotsTextView) mainBinding7.r).setTextColor(attributeData2);
                MainBinding mainBinding8 = activity.binding;
                if (mainBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Typeface typeface2 = ResourcesCompat.getFont(activity, 2131296259);
                ((DotsTextView) mainBinding8.r).setTypeface(typeface2);
                MainBinding mainBinding9 = activity.binding;
                if (mainBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DotsTextView) mainBinding9.r).setText(2131951768);
                MainBinding mainBinding10 = activity.binding;
                if (mainBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DotsTextView) mainBinding10.r).setDotingEnabled(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
