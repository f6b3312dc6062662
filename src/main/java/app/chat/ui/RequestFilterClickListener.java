/*
 * Opens the auto-delete chooser when its view is clicked. Each click builds and shows a new
 * Material dialog with a title, a positive button that only closes it, and a single-choice list of
 * allEntries. The checked row is taken from the shared valueIndex holder at click time. Choices
 * are handled by an AutoDeleteClickListener that receives the same three Ref holders and arrays.
 * Because it writes back into those holders, the next dialog opens with the last pick checked.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Ref;

import com.jalriren.chat.dating.messenger.view.RequestActivity;

public final class RequestFilterClickListener implements View.OnClickListener {
    /**
     * Shared with every AutoDeleteClickListener this class creates; its element is the checked row
     * the next dialog shows.
     */
    public final Ref.IntRef valueIndex;
    public final Ref.ObjectRef entry;
    public final Ref.ObjectRef value;
    public final RequestActivity activity;
    public final String[] allEntries;
    public final String[] allValues;

    public RequestFilterClickListener(
            Ref.IntRef valueIndex, Ref.ObjectRef entry, Ref.ObjectRef value,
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
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String[] allEntries = this.allEntries;
        Intrinsics.checkNotNullParameter(allEntries, "$allEntries");
        Ref.IntRef valueIndex = this.valueIndex;
        Intrinsics.checkNotNullParameter(valueIndex, "$valueIndex");
        Ref.ObjectRef autoDeleteSettingId = this.entry;
        Intrinsics.checkNotNullParameter(autoDeleteSettingId, "$entry");
        Ref.ObjectRef autoDeleteSetting = this.value;
        Intrinsics.checkNotNullParameter(autoDeleteSetting, "$value");
        String[] allValues = this.allValues;
        Intrinsics.checkNotNullParameter(allValues, "$allValues");
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this$0, 0);
        builder.setTitle(2131951672);
        // A null listener means the button does nothing beyond closing the dialog; the choice
        // itself is saved when a row is tapped.
        MaterialAlertDialogBuilder cancelBuilder = builder.setPositiveButton(2131952094, null);
        DialogInterface.OnClickListener onClickListener =
                new AutoDeleteClickListener(
                        valueIndex, autoDeleteSettingId, autoDeleteSetting, this$0, allEntries, allValues);
        // A checked index of -1 shows no row checked. allEntries serves both as the row labels and
        // as the lookup table AutoDeleteClickListener searches.
        cancelBuilder.setSingleChoiceItems((CharSequence[]) allEntries, valueIndex.element, onClickListener);
        cancelBuilder.show();
    }
}
