/*
 * Turns each login Resource update into UI on LoginActivity: a loading dialog while the request is
 * pending, an error dialog on failure, and on success a hand-off to OtpActivity with the phone
 * number and OTP timing. The activity given to the constructor is held for the handler's whole
 * life, and its binding must be set before a success arrives.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;

import com.hbb20.CountryCodePicker;
import com.jalriren.chat.dating.messenger.model.entity.LoginResult;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.LoginActivity;
import com.jalriren.chat.dating.messenger.view.OtpActivity;

import java.util.Arrays;

import e6.ActivityLoginBinding;

/**
 * A Kotlin function object of arity one, as super(1) declares; invoke always returns Unit to meet
 * the Function1 contract.
 */
public final class LoginResourceHandler extends Lambda implements Function1
{
   public final LoginActivity activity;

   public LoginResourceHandler(final LoginActivity activity)
   {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(final Object entity)
   {
      // The argument is cast unchecked, so anything other than a Resource throws
      // ClassCastException. A status that matches none of the three cases falls through and only
      // returns Unit.
      final Resource resource = (Resource) entity;
      LoginActivity activity = this.activity;
      switch (resource.getStatus())
      {
         case LOADING:
         {
            BaseContactActivity.showLoadingDialog(activity);
         }
         break;

         case ERROR:
         {
            final int msgRes = resource.getMsgRes();
            final String msg = resource.getMsg();
            final Object[] args = resource.getArgs();
            // The args array is copied before it is passed, so the dialog gets its own array
            // rather than the Resource's.
            BaseContactActivity.showErrorDialog(activity, msgRes, msg, Arrays.copyOf(args, args.length));
         }
         break;

         case SUCCESS:
         {
            // The progress dialog shown for LOADING is dismissed first; the field can be null if
            // no loading state was seen.
            final AlertDialog progressDialog = activity.dialog;
            if (progressDialog != null)
            {
               progressDialog.dismiss();
            }
            final int view_COUNT = OtpActivity.VIEW_COUNT_UNUSED;
            final ActivityLoginBinding binding = activity.binding;
            if (binding != null)
            {
               final CountryCodePicker countryCodePicker = (CountryCodePicker) binding.picker;
               final String fullNumberWithPlus = countryCodePicker.getFullNumberWithPlus();
               Intrinsics.checkNotNullExpressionValue(fullNumberWithPlus, "getFullNumberWithPlus(...)");
               final LoginResult loginResult = (LoginResult) resource.getData();
               // Both OTP values stay null when the result carries no data. They are put into the
               // Intent as boxed objects, so those extras can hold null.
               Integer resendTime = loginResult != null ? Integer.valueOf(loginResult.getRemainingTime()) : null;
               final LoginResult loginResult2 = (LoginResult) resource.getData();
               Boolean newOtp;
               if (loginResult2 != null)
               {
                  newOtp = Boolean.valueOf(loginResult2.isNewOtp());
               }
               else
               {
                  newOtp = null;
               }

               final Boolean newOtp2 = newOtp;
               final Intent intent = new Intent(activity, OtpActivity.class);
               intent.putExtra("phoneNumber", fullNumberWithPlus);
               intent.putExtra("resendTime", resendTime);
               intent.putExtra("isNewOtp", newOtp2);
               activity.startActivity(intent);
               break;
            }
            else
            {
               // A success that arrives before the binding is set raises Kotlin's
               // uninitialized-property exception; the throw null only tells the compiler this
               // path never continues.
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         }
      }


      return Unit.INSTANCE;
   }
}
