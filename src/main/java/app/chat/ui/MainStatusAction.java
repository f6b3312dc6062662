package app.chat.ui;

import android.graphics.Typeface;
import android.util.TypedValue;

import app.chat.ui2.BaseMediaAdapter;

import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.MainActivity;
import com.jalriren.chat.dating.messenger.view.component.DotsTextView;

import java.util.Arrays;
import java.util.List;

/**
 * Several actions share this type, and branch picks which one runs. Branches 0, 4 and 5 and every
 * unlisted value all show the resource's error dialog.
 */
public final class MainStatusAction extends a9.j_2 implements Z8.a_2 {
    public final int branch;
    public final MainActivity activity;
    public final Resource resource;

    public MainStatusAction(MainActivity mainActivity, Resource resource, int i) {
        super(0);
        this.branch = i;
        this.activity = mainActivity;
        this.resource = resource;
    }

    @Override
    public final Object c() {
        // Every branch returns this same unit value; callers get no data back.
        M8.l_2 unit = M8.l_2.a;
        MainActivity mainActivity = this.activity;
        Resource resource = this.resource;
        switch (branch) {
            case 0:
                // The args array is copied before it is passed on, so the dialog never holds the
                // resource's own array. Null args would throw on length.
                BaseContactActivity.showErrorDialog(
                        mainActivity,
                        resource.getMsgRes(),
                        resource.getMsg(),
                        Arrays.copyOf(resource.getArgs(), resource.getArgs().length));
                return unit;
            // Restores the idle label: dots off first, then size, colour, font and the resource's
            // own message text.
            case 1:
                M3.d mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    a9.i_2.l("binding");
                    throw null;
                }
                ((DotsTextView) mainBinding.r).setDotingEnabled(false);
                M3.d mainBinding2 = mainActivity.binding;
                if (mainBinding2 == null) {
                    a9.i_2.l("binding");
                    throw null;
                }
                // Unit 0 is pixels, the unit getDimension already returns, so the size is not
                // scaled twice.
                float dimension = mainActivity.getResources().getDimension(2131166090);
                ((DotsTextView) mainBinding2.r).setTextSize(0, dimension);
                M3.d mainBinding3 = mainActivity.binding;
                if (mainBinding3 == null) {
                    a9.i_2.l("binding");
                    throw null;
                }
                TypedValue typedValue = new TypedValue();
                // With resolveRefs true, data holds the final value rather than a reference to
                // another resource.
                mainActivity.getTheme().resolveAttribute(2130969033, typedValue, true);
                int attributeData = typedValue.data;
                ((DotsTextView) mainBinding3.r).setTextColor(attributeData);
                M3.d mainBinding4 = mainActivity.binding;
                if (mainBinding4 == null) {
                    a9.i_2.l("binding");
                    throw null;
                }
                Typeface typeface = F.n_2.b(mainActivity, 2131296259);
                ((DotsTextView) mainBinding4.r).setTypeface(typeface);
                M3.d mainBinding5 = mainActivity.binding;
                if (mainBinding5 == null) {
                    a9.i_2.l("binding");
                    throw null;
                }
                int msgRes = resource.getMsgRes();
                ((DotsTextView) mainBinding5.r).setText(msgRes);
                return unit;
            case 2:
                // The data is cast to List; any other payload type throws ClassCastException.
                BaseMediaAdapter groupsAdapter = mainActivity.groupsAdapter;
                if (groupsAdapter != null) {
                    groupsAdapter.checkItems((List) resource.getData());
                    return unit;
                }
                a9.i_2.l("groupsAdapter");
                throw null;
            case 3:
                BaseMediaAdapter onlineListAdapter = mainActivity.onlineListAdapter;
                if (onlineListAdapter != null) {
                    onlineListAdapter.checkItems((List) resource.getData());
                    return unit;
                }
                a9.i_2.l("onlineListAdapter");
                throw null;
            case 4:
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
