package app.chat.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.appearance.PasscodeDialogFragment;
import app.chat.tasks2.ChatMainViewModel;
import app.media.MediaUtils;

import com.jalriren.chat.dating.messenger.view.MainActivity;

/**
 * One listener class serves several dialog buttons, with type choosing the action. Every action
 * first dismisses the dialog this listener was built with.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
   public final int type;
   public final f.j_2 dialog;
   public final MainActivity activity;

   public DialogButtonClickListener(f.j_2 dialog, MainActivity activity, int type) {
      this.type = type;
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      f.D_2 dialog = this.dialog;
      MainActivity activity = this.activity;
      switch(this.type) {
      case 0: {
         int defaultIndex = MainActivity.DEFAULT_INDEX;
         a9.i_2.f(activity, "this$0");
         dialog.dismiss();
         MediaUtils.openStorePage(activity);
         activity.getViewModel();
         // Each choice stores a different value for the next request: 15 after the store page, 3
         // after the passcode dialog, 2 on exit.
         ChatMainViewModel.saveNextRequestTime(15);
         return;
      }
      case 1: {
         int defaultIndex = MainActivity.DEFAULT_INDEX;
         a9.i_2.f(activity, "this$0");
         dialog.dismiss();
         new PasscodeDialogFragment().c0(activity.A(), null);
         activity.getViewModel();
         ChatMainViewModel.saveNextRequestTime(3);
         return;
      }
      case 2: {
         int defaultIndex = MainActivity.DEFAULT_INDEX;
         a9.i_2.f(activity, "this$0");
         dialog.dismiss();
         // Type 2 inflates a follow-up layout. Its two buttons are wired to types 0 and 1 on the
         // newly built dialog.
         View layoutView = activity.getLayoutInflater().inflate(2131558477, null, false);
         // missingId always holds the ID being looked up. If any lookup fails, the exception names
         // the first view not found.
         int missingId = 2131362462;
         View secondButton = (AppCompatTextView)P4.b4_2.a(layoutView, 2131362462);
         if (secondButton != null) {
            missingId = 2131362765;
            if ((AppCompatTextView)P4.b4_2.a(layoutView, 2131362765) != null) {
               missingId = 2131362834;
               View firstButton = (AppCompatTextView)P4.b4_2.a(layoutView, 2131362834);
               if (firstButton != null) {
                  ConstraintLayout layout = (ConstraintLayout)layoutView;
                  f.j_2 choiceDialog = new q5.b_2(activity, 0).o(layout).g();
                  firstButton.setOnClickListener(new DialogButtonClickListener(choiceDialog, activity, 0));
                  secondButton.setOnClickListener(new DialogButtonClickListener(choiceDialog, activity, 1));
                  return;
               }
            }
         }

         String resourceName = layoutView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      default: {
         int defaultIndex = MainActivity.DEFAULT_INDEX;
         a9.i_2.f(activity, "this$0");
         dialog.dismiss();
         activity.getViewModel();
         ChatMainViewModel.saveNextRequestTime(2);
         // finishAffinity closes this activity along with the activities below it in the same
         // task.
         activity.finishAffinity();
         return;
      }
      }
   }
}
