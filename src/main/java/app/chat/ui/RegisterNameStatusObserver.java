/*
 * Reacts to each Resource emitted during name registration in RegisterNameActivity, switching on
 * the status ordinal. Ordinal 2 hides the keyboard and the inline name error. Ordinal 0 dismisses
 * the activity's dialog if one is set, hides the error and starts the main screen through
 * ActivityRouter. Ordinal 1 either marks the name field when the payload is an InputError, or
 * hides the inline error and shows an error dialog built from the resource's message and
 * arguments. The result is always Unit, as a Function1 callback requires.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwnerKt;

import holders.ProfileBinding;
import app.chat.tasks2.InputError;
import app.media.MediaUtils;
import app.util2.ActivityRouter;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.MainActivity;
import com.jalriren.chat.dating.messenger.view.RegisterNameActivity;

import java.util.Arrays;

import androidx.appcompat.app.AlertDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterNameStatusObserver extends Lambda implements Function1 {
   public final RegisterNameActivity activity;

   public RegisterNameStatusObserver(RegisterNameActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Resource resource = (Resource)value;
      Resource.Status status = resource.getStatus();
      // Branching uses declaration position, so reordering the Resource.Status constants would
      // change which branch runs for each status.
      int ordinal = status.ordinal();
      RegisterNameActivity activity = this.activity;
      switch(ordinal) {
      case 2: {
         ActivityHelpersKt.hideKeyboard(activity);
         ProfileBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((MaterialTextView)binding.nameError).setVisibility(8);
         break;
      }
      case 1: {
         // An InputError payload is shown inline under the name field. Any other payload with this
         // status goes to a dialog instead.
         if (resource.getData() instanceof InputError) {
            ProfileBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((MaterialTextView)binding.nameError).setText(resource.getMsgRes());
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((MaterialTextView)binding.nameError).setVisibility(0);
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            AppCompatEditText nameInput = (AppCompatEditText)binding.nameInput;
            Intrinsics.checkNotNullExpressionValue(nameInput, "name");
            // Animates the name input, then tints its background with a color resolved from the
            // activity theme.
            MediaUtils.animateFadeIn(nameInput);
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ColorStateList tint = ColorStateList.valueOf(MediaUtils.resolveThemeColor(activity, 2130969013));
            ((AppCompatEditText)binding.nameInput).setBackgroundTintList(tint);
            // Launched on the activity's lifecycle scope, so the follow-up coroutine is cancelled
            // if the activity is destroyed before it completes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RegisterNameTintCoroutine(activity).run(continuation));
            break;
         }
         ProfileBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((MaterialTextView)binding.nameError).setVisibility(8);
         int msgRes = resource.getMsgRes();
         String msg = resource.getMsg();
         Object[] args = resource.getArgs();
         // The args array is copied before it is spread as varargs, so the helper gets its own
         // array and not the one held by the Resource.
         BaseContactActivity.showErrorDialog(activity, msgRes, msg, Arrays.copyOf(args, args.length));
         break;
      }
      case 0: {
         // activity.dialog may be null; in that case only the error is hidden before navigation.
         AlertDialog progressDialog = activity.dialog;
         if (progressDialog != null) {
            progressDialog.dismiss();
         }

         ProfileBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((MaterialTextView)binding.nameError).setVisibility(8);
         int defaultIndex = MainActivity.DEFAULT_INDEX;
         ActivityRouter.startMain(activity);
         break;
      }
      default:
         break;
      }

      // Unit is returned for every status, including ones that fall to the default branch and
      // change nothing.
      return Unit.INSTANCE;
   }
}
