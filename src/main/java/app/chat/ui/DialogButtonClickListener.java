/*
 * Handles clicks on buttons tied to an AlertDialog shown by MainActivity, picking the action from
 * the type code given at construction. Every branch first dismisses the dialog it holds. Type 0
 * opens the store page and type 1 shows a PasscodeDialogFragment, and they pass 15 and 3
 * respectively to ChatMainViewModel.saveNextRequestTime. Type 2 replaces the dialog with a second
 * one inflated from a layout and wires two of its views to new listeners of types 0 and 1. Any
 * other type passes 2 and closes the activity's task with finishAffinity.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.appearance.PasscodeDialogFragment;
import app.chat.tasks2.ChatMainViewModel;
import app.media.MediaUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.jalriren.chat.dating.messenger.view.MainActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
   /**
    * Selects the onClick branch: 0, 1 and 2 have their own actions, and every other value takes
    * the default branch.
    */
   public final int type;
   /**
    * Dismissed at the start of every branch. For listeners created in type 2, this is the newly
    * shown choice dialog.
    */
   public final AlertDialog dialog;
   public final MainActivity activity;

   public DialogButtonClickListener(AlertDialog dialog, MainActivity activity, int type) {
      this.type = type;
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AlertDialog dialog = this.dialog;
      MainActivity activity = this.activity;
      switch(this.type) {
      case 0: {
         int defaultIndex = MainActivity.DEFAULT_INDEX;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         dialog.dismiss();
         MediaUtils.openStorePage(activity);
         activity.getViewModel();
         ChatMainViewModel.saveNextRequestTime(15);
         return;
      }
      case 1: {
         int defaultIndex = MainActivity.DEFAULT_INDEX;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         dialog.dismiss();
         new PasscodeDialogFragment().show(activity.getSupportFragmentManager(), null);
         activity.getViewModel();
         ChatMainViewModel.saveNextRequestTime(3);
         return;
      }
      case 2: {
         int defaultIndex = MainActivity.DEFAULT_INDEX;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         dialog.dismiss();
         // Inflated without a parent, so the returned view is the layout root itself, which is
         // later cast to ConstraintLayout and used as the dialog content.
         View layoutView = activity.getLayoutInflater().inflate(2131558477, null, false);
         // missingId follows the child currently being looked up, so the exception below names the
         // first lookup that returned null.
         int missingId = 2131362462;
         View secondButton = (AppCompatTextView)ViewBindings.findChildViewById(layoutView, 2131362462);
         if (secondButton != null) {
            missingId = 2131362765;
            // This child is only checked for presence and gets no listener.
            if ((AppCompatTextView)ViewBindings.findChildViewById(layoutView, 2131362765) != null) {
               missingId = 2131362834;
               View firstButton = (AppCompatTextView)ViewBindings.findChildViewById(layoutView, 2131362834);
               if (firstButton != null) {
                  ConstraintLayout layout = (ConstraintLayout)layoutView;
                  AlertDialog choiceDialog = new MaterialAlertDialogBuilder(activity, 0).setView(layout).show();
                  // Both new listeners hold choiceDialog, so either button dismisses the second
                  // dialog and not the one already dismissed above.
                  firstButton.setOnClickListener(new DialogButtonClickListener(choiceDialog, activity, 0));
                  secondButton.setOnClickListener(new DialogButtonClickListener(choiceDialog, activity, 1));
                  return;
               }
            }
         }

         // Reached only when a lookup failed; for example, if the first child exists but the
         // second does not, missingId still holds the second ID.
         String resourceName = layoutView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      default: {
         int defaultIndex = MainActivity.DEFAULT_INDEX;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         dialog.dismiss();
         activity.getViewModel();
         ChatMainViewModel.saveNextRequestTime(2);
         // Finishes this activity and those below it in the current task that share its affinity.
         activity.finishAffinity();
         return;
      }
      }
   }
}
