package app.chat.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.RegisterGenderActivity;
import com.jalriren.chat.dating.messenger.view.RegisterNameActivity;

import app.chat.tasks2.ByteStateViewModel;
import app.chat.util.ViewUtils;

/**
 * One listener class serves two buttons. Action 0 calls activity.A, and any other action is the
 * continue step.
 */
public final class RegisterGenderClickListener implements View.OnClickListener
{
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
            a9.i_2.f(activity, "this$0");
            activity.A.c();
            return;
         }
         default:
         {
            int companionFlag = RegisterGenderActivity.COMPANION_FLAG;
            a9.i_2.f(activity, "this$0");
            // A missing selection is mapped to -1 and treated as nothing chosen. A stored -1 would
            // be treated the same way.
            Byte selected = (Byte) ((ByteStateViewModel) activity.viewModel.getValue()).selectedGender.d();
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
                  a9.i_2.l("binding");
                  throw null;
               }
               MaterialTextView description = (MaterialTextView) binding.x;
               a9.i_2.e(description, "description");
               ViewUtils.show(description);
               // The same attribute color goes on both images, both labels and both radio buttons,
               // so neither option stands out over the other.
               int color = ViewUtils.getAttrColor(activity, 2130969013);
               t0_2 binding1 = activity.binding;
               if (binding1 == null)
               {
                  a9.i_2.l("binding");
                  throw null;
               }
               AppCompatImageView maleImage = (AppCompatImageView) binding1.z;
               a9.i_2.e(maleImage, "maleImage");
               ViewUtils.setTint(maleImage, color);
               t0_2 binding2 = activity.binding;
               if (binding2 == null)
               {
                  a9.i_2.l("binding");
                  throw null;
               }
               AppCompatImageView femaleImage = (AppCompatImageView) binding2.y;
               a9.i_2.e(femaleImage, "femaleImage");
               ViewUtils.setTint(femaleImage, color);
               t0_2 binding3 = activity.binding;
               if (binding3 == null)
               {
                  a9.i_2.l("binding");
                  throw null;
               }
               ((MaterialRadioButton) binding3.a).setTextColor(color);
               t0_2 binding4 = activity.binding;
               if (binding4 == null)
               {
                  a9.i_2.l("binding");
                  throw null;
               }
               ((MaterialRadioButton) binding4.A).setTextColor(color);
               t0_2 binding5 = activity.binding;
               if (binding5 == null)
               {
                  a9.i_2.l("binding");
                  throw null;
               }
               ((MaterialRadioButton) binding5.a).setButtonTintList(ColorStateList.valueOf(color));
               t0_2 binding6 = activity.binding;
               if (binding6 == null)
               {
                  a9.i_2.l("binding");
                  throw null;
               }
               ((MaterialRadioButton) binding6.A).setButtonTintList(ColorStateList.valueOf(color));
               // The hint coroutine is launched only after every view has been tinted.
               k9.y_2.s(androidx.lifecycle.b0_2.f(activity), null, new GenderHintCoroutine(activity, null), 3);
            }
            else
            {
               Intent intent = new Intent(activity, RegisterNameActivity.class);
               // gender is a primitive byte, so the byte overload stores it. RegisterNameActivity
               // must read it with getByteExtra, since reading it as an int returns the default.
               intent.putExtra("gender", gender);
               activity.startActivity(intent);
            }
            return;
         }
      }

   }
}
