/*
 * Saves the auto-delete choice picked in the single-choice dialog that RequestFilterClickListener
 * builds. A click at index i writes i, the entry label and its matching value into three Ref
 * holders shared with that listener. It then stores the value under "pref_auto_delete_requests" in
 * the default shared preferences, passes the label to highlightValue and dismisses the dialog.
 * Because the holders are shared, the next dialog opens with this choice checked.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Ref;
import android.preference.PreferenceManager;

import com.jalriren.chat.dating.messenger.view.RequestActivity;

public final class AutoDeleteClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared holders: updating them here is how the label, the value and the checked row reach the
     * next dialog that RequestFilterClickListener opens.
     */
    public final Ref.IntRef valueIndex;
    public final Ref.ObjectRef entry;
    public final String[] allEntries;
    public final Ref.ObjectRef value;
    public final String[] allValues;
    public final RequestActivity activity;

    public AutoDeleteClickListener(
            Ref.IntRef valueIndex,
            Ref.ObjectRef entry,
            Ref.ObjectRef value,
            RequestActivity requestActivity,
            String[] allEntries,
            String[] allValues) {
        this.valueIndex = valueIndex;
        this.entry = entry;
        this.allEntries = allEntries;
        this.value = value;
        this.allValues = allValues;
        this.activity = requestActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int flag = RequestActivity.DEFAULT_FLAG;
        Ref.IntRef valueIndex = this.valueIndex;
        // Each captured reference is null-checked before any holder is touched, so a null field
        // throws without leaving partial state behind.
        Intrinsics.checkNotNullParameter(valueIndex, "$valueIndex");
        Ref.ObjectRef autoDeleteSettingId = this.entry;
        Intrinsics.checkNotNullParameter(autoDeleteSettingId, "$entry");
        String[] allEntries = this.allEntries;
        Intrinsics.checkNotNullParameter(allEntries, "$allEntries");
        Ref.ObjectRef autoDeleteSetting = this.value;
        Intrinsics.checkNotNullParameter(autoDeleteSetting, "$value");
        String[] allValues = this.allValues;
        Intrinsics.checkNotNullParameter(allValues, "$allValues");
        RequestActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        valueIndex.element = i;
        Object obj = allEntries[i];
        autoDeleteSettingId.element = obj;
        // The value is looked up through the entry's first index in allEntries, not through i.
        // With duplicate labels, for example entries ["A","B","A"] and a click on row 2, indexOf
        // gives 0 and allValues[0] is stored. allValues must be at least as long as allEntries.
        String value = allValues[ArraysKt.indexOf(allEntries, obj)];
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        autoDeleteSetting.element = value;
        SharedPreferences sharedPreferences =
                this$0.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this$0), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pref_auto_delete_requests", value);
        // apply() writes to disk in the background, so highlighting and dismissing do not wait for
        // the write.
        editor.apply();
        Object element = autoDeleteSettingId.element;
        Intrinsics.checkNotNullExpressionValue(element, "element");
        this$0.highlightValue((String) element);
        dialogInterface.dismiss();
    }
}
