/*
 * Handles clicks on the gender step of registration, with one instance per button chosen by
 * action. Action 0 goes back through the activity's back dispatcher. Any other action reads the
 * selected gender from the view model, then either flags the missing choice on screen or moves on
 * to RegisterNameActivity with that gender. The flagging path needs the activity's binding to be
 * set, and it starts a coroutine on the activity's lifecycle scope.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.RegisterGenderActivity;
import com.jalriren.chat.dating.messenger.view.RegisterNameActivity;

import app.chat.util.ViewUtils;

public final class RegisterGenderClickListener implements View.OnClickListener
{
   /**
    * 0 means back; every other value means the continue action.
    */
   public final int action;
   public final RegisterGenderActivity activity;

   public RegisterGenderClickListener(RegisterGenderActivity activity, int action)
   {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view)
   {
      RegisterGenderActivity activity = this.activity;
      switch (action)
      {
         case 0:
         {
            int companionFlag = RegisterGenderActivity.COMPANION_FLAG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Going through the dispatcher, rather than finishing directly, lets any registered
            // back callbacks run first.
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
         }
         default:
         {
            int companionFlag = RegisterGenderActivity.COMPANION_FLAG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The view model's status holds the selected gender as a Byte. An unset or null value
            // is treated the same as -1, meaning no choice.
            Byte selected = (Byte) activity.getViewModel().status.getValue();
            byte gender;
            if (selected == null)
            {
               gender = -1;
            }
            else
            {
               gender = selected;
            }
            if (gender == -1)
            {
               // no gender chosen yet: show the description and tint both options
               t0_2 binding = activity.binding;
               if (binding == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               MaterialTextView description = (MaterialTextView) binding.x;
               Intrinsics.checkNotNullExpressionValue(description, "description");
               ViewUtils.show(description);
               // One colour, resolved from a theme attribute on the activity, is used for every
               // highlight below, so the description, both images and both radio buttons all
               // match.
               int color = ViewUtils.getAttrColor(activity, 2130969013);
               t0_2 binding1 = activity.binding;
               if (binding1 == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               AppCompatImageView maleImage = (AppCompatImageView) binding1.z;
               Intrinsics.checkNotNullExpressionValue(maleImage, "maleImage");
               ViewUtils.setTint(maleImage, color);
               t0_2 binding2 = activity.binding;
               if (binding2 == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               AppCompatImageView femaleImage = (AppCompatImageView) binding2.y;
               Intrinsics.checkNotNullExpressionValue(femaleImage, "femaleImage");
               ViewUtils.setTint(femaleImage, color);
               t0_2 binding3 = activity.binding;
               if (binding3 == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialRadioButton) binding3.a).setTextColor(color);
               t0_2 binding4 = activity.binding;
               if (binding4 == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialRadioButton) binding4.A).setTextColor(color);
               t0_2 binding5 = activity.binding;
               if (binding5 == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialRadioButton) binding5.a).setButtonTintList(ColorStateList.valueOf(color));
               t0_2 binding6 = activity.binding;
               if (binding6 == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialRadioButton) binding6.A).setButtonTintList(ColorStateList.valueOf(color));
               // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
               // activity is destroyed; what it does after the tint is set is defined in
               // RegisterGenderTintCoroutine.
               BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RegisterGenderTintCoroutineKt.RegisterGenderTintCoroutine(activity, continuation));
            }
            else
            {
               Intent intent = new Intent(activity, RegisterNameActivity.class);
               // gender is a primitive byte here, so the extra is stored as a byte and must be
               // read back as one. Any value other than -1 is passed on unchanged from the view
               // model.
               intent.putExtra("gender", gender);
               activity.startActivity(intent);
            }
            return;
         }
      }

   }
}
