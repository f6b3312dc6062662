package app.chat.ui;

import android.content.DialogInterface;
import android.view.View;

import com.jalriren.chat.dating.messenger.view.RequestActivity;

/**
 * Opens a single-choice dialog over allEntries. The shared holders are handed on so the chosen row
 * can update them.
 */
public final class RequestFilterClickListener implements View.OnClickListener {
    public final a9.p_2 valueIndex;
    public final a9.r_2 entry;
    public final a9.r_2 value;
    public final RequestActivity activity;
    public final String[] allEntries;
    public final String[] allValues;

    public RequestFilterClickListener(
            a9.p_2 valueIndex, a9.r_2 entry, a9.r_2 value,
            RequestActivity requestActivity, String[] allEntries, String[] allValues) {
        this.activity = requestActivity;
        this.allEntries = allEntries;
        this.valueIndex = valueIndex;
        this.entry = entry;
        this.value = value;
        this.allValues = allValues;
    }

    @Override
    public final void onClick(View view) {
        int flag = RequestActivity.DEFAULT_FLAG;
        RequestActivity this$0 = this.activity;
        a9.i_2.f(this$0, "this$0");
        String[] allEntries = this.allEntries;
        a9.i_2.f(allEntries, "$allEntries");
        a9.p_2 valueIndex = this.valueIndex;
        a9.i_2.f(valueIndex, "$valueIndex");
        a9.r_2 autoDeleteSettingId = this.entry;
        a9.i_2.f(autoDeleteSettingId, "$entry");
        a9.r_2 autoDeleteSetting = this.value;
        a9.i_2.f(autoDeleteSetting, "$value");
        String[] allValues = this.allValues;
        a9.i_2.f(allValues, "$allValues");
        q5.b_2 builder = new q5.b_2(this$0, 0);
        builder.n(2131951672);
        q5.b_2 cancelBuilder = builder.j(2131952094, null);
        DialogInterface.OnClickListener onClickListener =
                new AutoDeleteClickListener(
                        valueIndex, autoDeleteSettingId, autoDeleteSetting, this$0, allEntries, allValues);
        // valueIndex.a is the row shown as checked; AutoDeleteClickListener overwrites it when a
        // row is picked.
        cancelBuilder.l((CharSequence[]) allEntries, valueIndex.a, onClickListener);
        cancelBuilder.g();
    }
}
