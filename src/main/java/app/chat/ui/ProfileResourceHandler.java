/*
 * Renders each profile Resource onto ProfileOwnerActivity's views. While loading, it passes any
 * last-viewers list that is already there to the adapter. On error, it stops the pull-to-refresh
 * spinner and routes through navigateAfterError with a mode-1 ProfileErrorAction. On success, it
 * stops the spinner and fills in the avatar, the name with its rank label, the bio, the phone
 * subtitle, the crown, the gender icon and the last-viewers list. The activity's binding and
 * onlineListAdapter must both be set before the states that use them arrive, or Kotlin's
 * uninitialized-property exception is thrown.
 */
package app.chat.ui;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.model.entity.Profile;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity;

import java.util.List;

import app.chat.databinding.ChangeNameBinding;
import app.chat.recording.CustomTypefaceSpan;
import app.chat.ui2.BaseMediaAdapter;
import app.media.CrownUtils;

/**
 * A Kotlin function of arity one; invoke always returns Unit, whatever the status.
 */
public final class ProfileResourceHandler extends Lambda implements Function1
{
   public final ProfileOwnerActivity activity;

   public ProfileResourceHandler(ProfileOwnerActivity activity)
   {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object aResource)
   {
      Resource resource = (Resource) aResource;
      ProfileOwnerActivity activity = this.activity;
      switch (resource.getStatus())
      {
         case LOADING:
         {
            // A loading Resource may still carry a Profile, which lets the list show earlier
            // viewers before the request finishes; without one, checkItems receives null.
            List list = null;
            BaseMediaAdapter adapter = activity.onlineListAdapter;
            if (adapter == null)
            {
               Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
               throw null;
            }
            Profile data = (Profile) resource.getData();
            if (data != null)
            {
               list = data.getLastViewers();
            }
            adapter.checkItems((List) list);
            break;
         }
         case ERROR:
         {
            ChangeNameBinding binding = activity.binding;
            if (binding != null)
            {
               ((SwipeRefreshLayout) binding.k).setRefreshing(false);
               // No dialog is shown here. navigateAfterError receives the message resource and the
               // mode-1 action, and that action shows the dialog and refreshes the viewers list
               // when invoked.
               activity.navigateAfterError(resource.getMsgRes(), new ProfileErrorAction(activity, resource, 1));
            }
            else
            {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            break;
         }
         case SUCCESS:
         {
            ChangeNameBinding binding4 = activity.binding;
            if (binding4 != null)
            {
               ((SwipeRefreshLayout) binding4.k).setRefreshing(false);
               Object data = resource.getData();
               // A success without data throws NullPointerException here, before any view is
               // touched.
               Intrinsics.checkNotNull(data);
               OwnerUser owner = ((Profile) data).getUser();
               ProfileOwnerActivity activity2 = this.activity;
               // The binding is read again from the activity before each use, so every access
               // repeats the uninitialized check.
               binding4 = activity2.binding;
               if (binding4 == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               String avatar = owner.getAvatar();
               ((SimpleDraweeView) binding4.g).setImageURI(avatar);
               String str = owner.getName();
               String rankName = owner.getRankName();
               // Example: the name Sara with a null rank name gives Sara, a space and the fixed
               // fallback label. Every span below runs from index 4, the name's length, to the
               // end, so the space and the rank text are styled while the name is not.
               SpannableString spannableString = new SpannableString(str + " " + (rankName != null ? rankName : "عضو"));
               Integer color = owner.getRankColor();
               // The rank part is coloured with the owner's rank colour, or with a fixed colour
               // constant when that is null.
               spannableString.setSpan(new ForegroundColorSpan(color != null ? color.intValue() : -7829368), str.length(), spannableString.length(), 34);
               float ratio = 0.55f;
               // The rank text is drawn at 0.55 of the surrounding text size and, on the next
               // line, in the bold font resource, so it reads as a smaller tag after the name.
               spannableString.setSpan(new RelativeSizeSpan(ratio), str.length(), spannableString.length(), 0);
               spannableString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(activity2, R.font.iran_sans_mobile_bold)), str.length(), spannableString.length(), 34);
               ChangeNameBinding binding = activity2.binding;
               if (binding == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.c.setText(spannableString);
               ChangeNameBinding binding2 = activity2.binding;
               if (binding2 == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding2.a.setText(owner.getBio());
               binding2 = activity2.binding;
               if (binding2 == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((MaterialToolbar) binding2.l).setSubtitle(owner.getPhone());

               kotlin.Pair crownConfig = CrownUtils.densityQualifier;

               ChangeNameBinding binding3 = activity2.binding;
               if (binding3 == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               Intrinsics.checkNotNullExpressionValue((SimpleDraweeView) binding3.h, "crown");
               // The crown view receives the owner's rank, the value 100 and the owner's crown
               // ratio; CrownUtils.loadCrown decides how these become an image.
               CrownUtils.loadCrown((SimpleDraweeView) binding3.h, owner.getRank(), 100, owner.getCrownRatio());


               byte gender = owner.getGender();
               // Gender 1 gets the male icon and gender 2 the female icon. Any other value leaves
               // whatever image the view already shows.
               if (gender == 1)
               {
                  binding4 = activity2.binding;
                  if (binding4 != null)
                  {
                     binding4.b.setImageResource(R.drawable.ic_user_male);
                  }
                  else
                  {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
               }
               else if (gender == 2)
               {
                  binding4 = activity2.binding;
                  if (binding4 != null)
                  {
                     binding4.b.setImageResource(R.drawable.ic_user_female);
                  }
                  else
                  {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

               }
               BaseMediaAdapter adapter2 = activity2.onlineListAdapter;
               if (adapter2 == null)
               {
                  Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                  throw null;
               }
               // getData is read again without a check; it cannot be null here, because the
               // checkNotNull above would already have thrown.
               adapter2.checkItems(((Profile) resource.getData()).getLastViewers());
            }
            else
            {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            break;
         }
         default:
         {
            // Statuses other than the three handled leave the views unchanged.
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
