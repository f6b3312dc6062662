package app.chat.ui;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwnerKt;

import app.bindings.ProfileBinding;
import app.chat.tasks2.InputError;
import app.media.MediaUtils;
import app.util2.ActivityRouter;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.MainActivity;
import com.jalriren.chat.dating.messenger.view.RegisterNameActivity;

import java.util.Arrays;

/**
 * Handles each registration Resource by its Status ordinal, so reordering the Status constants
 * changes which branch runs.
 */
public final class RegisterNameStatusObserver extends a9.j_2 implements Z8.l_2 {
   public final RegisterNameActivity activity;

   public RegisterNameStatusObserver(RegisterNameActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object b(Object value) {
      Resource resource = (Resource)value;
      Resource.Status status = resource.getStatus();
      int ordinal = status.ordinal();
      RegisterNameActivity activity = this.activity;
      switch(ordinal) {
      // Ordinal 2 only hides the keyboard and the inline name error. It neither navigates nor
      // shows a dialog.
      case 2: {
         ActivityHelpersKt.hideKeyboard(activity);
         ProfileBinding binding = activity.binding;
         if (binding == null) {
            a9.i_2.l("binding");
            throw null;
         }
         ((MaterialTextView)binding.nameError).setVisibility(8);
         break;
      }
      case 1: {
         // An InputError payload is shown inline under the name field with a new input tint. Any
         // other failure hides the inline error and goes to a dialog instead.
         if (resource.getData() instanceof InputError) {
            ProfileBinding binding = activity.binding;
            if (binding == null) {
               a9.i_2.l("binding");
               throw null;
            }
            ((MaterialTextView)binding.nameError).setText(resource.getMsgRes());
            binding = activity.binding;
            if (binding == null) {
               a9.i_2.l("binding");
               throw null;
            }
            ((MaterialTextView)binding.nameError).setVisibility(0);
            binding = activity.binding;
            if (binding == null) {
               a9.i_2.l("binding");
               throw null;
            }
            AppCompatEditText nameInput = (AppCompatEditText)binding.nameInput;
            a9.i_2.e(nameInput, "name");
            MediaUtils.fadeIn(nameInput);
            binding = activity.binding;
            if (binding == null) {
               a9.i_2.l("binding");
               throw null;
            }
            ColorStateList tint = ColorStateList.valueOf(MediaUtils.getAttributeId(activity, 2130969013));
            ((AppCompatEditText)binding.nameInput).setBackgroundTintList(tint);
            // Runs in the activity's lifecycle scope, so it is cancelled when the activity is
            // destroyed.
            k9.y_2.s(LifecycleOwnerKt.getLifecycleScope(activity), null, new RegisterNameTintCoroutine(activity, null), 3);
            break;
         }
         ProfileBinding binding = activity.binding;
         if (binding == null) {
            a9.i_2.l("binding");
            throw null;
         }
         ((MaterialTextView)binding.nameError).setVisibility(8);
         int msgRes = resource.getMsgRes();
         String msg = resource.getMsg();
         Object[] args = resource.getArgs();
         ActivityHelpersKt.showErrorDialog(activity, msgRes, msg, Arrays.copyOf(args, args.length));
         break;
      }
      // Ordinal 0 dismisses the progress dialog only if one exists. It then clears the inline
      // error and opens the main screen.
      case 0: {
         f.D_2 progressDialog = activity.progressDialog;
         if (progressDialog != null) {
            progressDialog.dismiss();
         }

         ProfileBinding binding = activity.binding;
         if (binding == null) {
            a9.i_2.l("binding");
            throw null;
         }
         ((MaterialTextView)binding.nameError).setVisibility(8);
         int defaultIndex = MainActivity.DEFAULT_INDEX;
         ActivityRouter.openMainScreen(activity);
         break;
      }
      default:
         break;
      }

      return M8.l_2.a;
   }
}
