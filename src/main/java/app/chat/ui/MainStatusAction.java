/*
 * Applies a captured Resource to MainActivity when invoked with no arguments, with the action
 * chosen by the branch number fixed at construction. Branches 0, 4, 5 and any other unmatched
 * number show the error dialog built from the resource's message resource, message text and
 * arguments. Branch 1 restyles the status text view r: it turns the dots off and sets the size,
 * colour, font and the resource's own message text. Branches 2 and 3 pass the resource's data to
 * the groups or online-list adapter through checkItems. MainStatusHandler creates branch 1 as the
 * callback given to navigateAfterError.
 */
package app.chat.ui;

import androidx.core.content.res.ResourcesCompat;
import app.chat.binding.MainBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.graphics.Typeface;
import android.util.TypedValue;

import app.chat.ui2.BaseMediaAdapter;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.MainActivity;
import com.jalriren.chat.dating.messenger.view.component.DotsTextView;

import java.util.Arrays;
import java.util.List;

public final class MainStatusAction extends Lambda implements Function0 {
    public final int branch;
    public final MainActivity activity;
    /**
     * Captured when the task is built, so invoke acts on this resource even if newer ones have
     * arrived since.
     */
    public final Resource resource;

    public MainStatusAction(MainActivity mainActivity, Resource resource, int i) {
        super(0);
        this.branch = i;
        this.activity = mainActivity;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        Resource resource = this.resource;
        switch (branch) {
            case 0:
                // Arrays.copyOf with the full length passes a fresh array as the format arguments,
                // so the dialog does not share the resource's own args array.
                BaseContactActivity.showErrorDialog(
                        mainActivity,
                        resource.getMsgRes(),
                        resource.getMsg(),
                        Arrays.copyOf(resource.getArgs(), resource.getArgs().length));
                return unit;
            case 1:
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DotsTextView) mainBinding.r).setDotingEnabled(false);
                MainBinding mainBinding2 = mainActivity.binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // getDimension returns pixels, which matches unit 0 (TypedValue.COMPLEX_UNIT_PX)
                // in the setTextSize call.
                float dimension = mainActivity.getResources().getDimension(2131166090);
                ((DotsTextView) mainBinding2.r).setTextSize(0, dimension);
                MainBinding mainBinding3 = mainActivity.binding;
                if (mainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TypedValue typedValue = new TypedValue();
                // Resolving with resolveRefs set to true follows references to a final value, and
                // its data field is then used directly as the text colour.
                mainActivity.getTheme().resolveAttribute(2130969033, typedValue, true);
                int attributeData = typedValue.data;
                ((DotsTextView) mainBinding3.r).setTextColor(attributeData);
                MainBinding mainBinding4 = mainActivity.binding;
                if (mainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The size, colour attribute and font here are the same ones MainStatusHandler
                // uses for ordinal 2, so only the text and the dots differ from that state.
                Typeface typeface = ResourcesCompat.getFont(mainActivity, 2131296259);
                ((DotsTextView) mainBinding4.r).setTypeface(typeface);
                MainBinding mainBinding5 = mainActivity.binding;
                if (mainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int msgRes = resource.getMsgRes();
                ((DotsTextView) mainBinding5.r).setText(msgRes);
                return unit;
            case 2:
                BaseMediaAdapter groupsAdapter = mainActivity.groupsAdapter;
                if (groupsAdapter != null) {
                    // getData() must be a List here; any other type throws ClassCastException at
                    // this cast.
                    groupsAdapter.checkItems((List) resource.getData());
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("groupsAdapter");
                throw null;
            case 3:
                BaseMediaAdapter onlineListAdapter = mainActivity.onlineListAdapter;
                if (onlineListAdapter != null) {
                    onlineListAdapter.checkItems((List) resource.getData());
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                throw null;
            case 4:
            // Branches 4, 5 and the default do the same as branch 0, so every number other than 1,
            // 2 and 3 shows the error dialog.
            case 5:
                BaseContactActivity.showErrorDialog(
                        mainActivity,
                        resource.getMsgRes(),
                        resource.getMsg(),
                        Arrays.copyOf(resource.getArgs(), resource.getArgs().length));
                return unit;
            default:
                BaseContactActivity.showErrorDialog(
                        mainActivity,
                        resource.getMsgRes(),
                        resource.getMsg(),
                        Arrays.copyOf(resource.getArgs(), resource.getArgs().length));
                return unit;
        }
    }
}
