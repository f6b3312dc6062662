package app.chat.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.jalriren.chat.dating.messenger.view.RequestActivity;

/**
 * Applies a picked auto-delete option: updates the shared holders, stores the value under
 * pref_auto_delete_requests and highlights the entry.
 */
public final class AutoDeleteClickListener implements DialogInterface.OnClickListener {
    public final a9.p_2 valueIndex;
    public final a9.r_2 entry;
    public final String[] allEntries;
    public final a9.r_2 value;
    public final String[] allValues;
    public final RequestActivity activity;

    public AutoDeleteClickListener(
            a9.p_2 valueIndex,
            a9.r_2 entry,
            a9.r_2 value,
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
        a9.p_2 valueIndex = this.valueIndex;
        a9.i_2.f(valueIndex, "$valueIndex");
        a9.r_2 autoDeleteSettingId = this.entry;
        a9.i_2.f(autoDeleteSettingId, "$entry");
        String[] allEntries = this.allEntries;
        a9.i_2.f(allEntries, "$allEntries");
        a9.r_2 autoDeleteSetting = this.value;
        a9.i_2.f(autoDeleteSetting, "$value");
        String[] allValues = this.allValues;
        a9.i_2.f(allValues, "$allValues");
        RequestActivity this$0 = this.activity;
        a9.i_2.f(this$0, "this$0");
        // i is the tapped row and must be a valid index into allEntries.
        valueIndex.a = i;
        Object obj = allEntries[i];
        autoDeleteSettingId.a = obj;
        // allValues is indexed by a position computed from allEntries and the chosen entry, so the
        // two arrays must stay parallel and equal in length.
        String value = allValues[N8.j_2.j(allEntries, obj)];
        a9.i_2.e(value, "get(...)");
        autoDeleteSetting.a = value;
        SharedPreferences sharedPreferences =
                this$0.getSharedPreferences(A1.D_2.a(this$0), 0);
        a9.i_2.e(sharedPreferences, "getDefaultSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pref_auto_delete_requests", value);
        // apply() updates memory at once and writes the file in the background.
        editor.apply();
        Object element = autoDeleteSettingId.a;
        a9.i_2.e(element, "element");
        this$0.highlightValue((String) element);
        // The dialog closes only after the preference and the highlight are both updated.
        dialogInterface.dismiss();
    }
}
