/*
 * Dispatches clicks on the owner's profile screen by an action code fixed at construction. Code 0
 * opens settings and 1 shows a confirmation dialog. Code 2 opens the avatar viewer or falls back
 * to a photo click, and 3 shows the profile edit bottom sheet. Code 4 offers a photo popup menu or
 * a picker, and any other code performs a back press. Branches 2 and 4 both choose their path from
 * whether the view model reports avatars.
 */
package app.chat.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.chat.appearance.EditProfileDialog;
import avatar.AvatarViewer;
import androidx.appcompat.app.AlertDialog;
import app.chat.databinding.ChangeNameBinding;
import dialogs.DialogClickAction;
import app.chat.tasks2.ContactProfileViewModel;
import app.media.MediaUtils;

import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.model.entity.Profile;
import com.jalriren.chat.dating.messenger.model.entity.Resource;
import com.jalriren.chat.dating.messenger.model.entity.User;
import com.jalriren.chat.dating.messenger.view.AvatarActivity;
import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity;
import com.jalriren.chat.dating.messenger.view.SettingsActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener2 implements View.OnClickListener {
   public final int action;
   public final ProfileOwnerActivity activity;

   public ProfileClickListener2(ProfileOwnerActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      ProfileOwnerActivity activity = this.activity;
      switch (action) {
      case 0: {
         int defaultIndex = ProfileOwnerActivity.DEFAULT_INDEX;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         Intent intent = new Intent(activity, SettingsActivity.class);
         activity.startActivity(intent);
         return;
      }
      case 1: {
         int defaultIndex = ProfileOwnerActivity.DEFAULT_INDEX;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // A dialog still showing from an earlier click is dismissed first, and the new one is
         // stored in the same field, so this path keeps at most one such dialog open.
         AlertDialog dialog = activity.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }

         MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 2132017496);
         builder.setTitle(2131951815);
         String string = activity.getString(2131951940);
         builder.setMessage(string);
         DialogClickAction clickAction = new DialogClickAction(3, activity);
         // The positive button runs DialogClickAction with code 3 on the activity; the negative
         // button has no listener and only closes the dialog.
         activity.dialog = builder.setPositiveButton(2131952250, clickAction)
            .setNegativeButton(2131952068, null)
            .show();
         return;
      }
      case 2: {
         int defaultIndex = ProfileOwnerActivity.DEFAULT_INDEX;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         if (activity.getViewModel().hasAvatars()) {
            AvatarViewer avatarViewer = AvatarActivity.Companion;
            ContactProfileViewModel viewModel = activity.getViewModel();
            Resource resource = (Resource) viewModel.profileData.getValue();
            Profile data;
            OwnerUser owner;
            // fall back to the stored owner when no profile has loaded yet
            if (resource == null || (data = (Profile) resource.getData()) == null
                  || (owner = data.getUser()) == null) {
               owner = viewModel.contact.getOwnerUser();
            }
            // Whichever source supplied the owner, its user must be non-null here, or the check
            // fails at once.
            User user = owner.getUser();
            Intrinsics.checkNotNullParameter(user, "user");
            // The avatar list is copied into a new ArrayList before it goes into the intent, and
            // the viewer is started through the activity's image picker launcher.
            Intent img = AvatarViewer.createIntent(avatarViewer, activity, new ArrayList<>((Collection) user.getAvatars()),
                  user.getName(), user.getBio(), true, 16);
            activity.getPickImageLauncher().launch(img);
            // overrideActivityTransition exists only from API 34, so older versions use
            // overridePendingTransition with the same enter and exit animations; 0 is the
            // open-transition type.
            if (Build.VERSION.SDK_INT >= 34) {
               activity.overrideActivityTransition(0, 2130771997, 2130772014);
            } else {
               activity.overridePendingTransition(2130771997, 2130772014);
            }
         } else {
            ChangeNameBinding binding = activity.binding;
            if (binding != null) {
               // With no avatars, the photo view's own click listener is triggered instead of
               // opening the viewer.
               binding.photo.callOnClick();
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         }
         return;
      }
      case 3: {
         int defaultIndex = ProfileOwnerActivity.DEFAULT_INDEX;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         EditProfileDialog editProfileDialog = new EditProfileDialog();
         // The tag lets the fragment manager identify the bottom sheet.
         editProfileDialog.show(activity.getSupportFragmentManager(), "EditProfileBottomSheet");
         return;
      }
      case 4: {
         int defaultIndex = ProfileOwnerActivity.DEFAULT_INDEX;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         if (activity.getViewModel().hasAvatars()) {
            ChangeNameBinding binding = activity.binding;
            if (binding != null) {
               AppCompatImageView photo = binding.photo;
               Intrinsics.checkNotNullExpressionValue(photo, "setPhoto");
               // With avatars, a popup menu anchored to the photo is shown and its choices go to
               // ProfileOwnerCallbacks; with none, the picker dialog opens directly.
               PopupMenu popup = MediaUtils.inflatePopupMenu(activity, photo, 2131689482);
               popup.setOnMenuItemClickListener(new ProfileOwnerCallbacks(activity));
               popup.show();
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         } else {
            activity.showPickerDialog();
         }
         return;
      }
      default: {
         int defaultIndex = ProfileOwnerActivity.DEFAULT_INDEX;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Routing through the dispatcher lets any registered back callbacks run instead of
         // finishing the activity directly.
         activity.getOnBackPressedDispatcher().onBackPressed();
         return;
      }
      }
   }
}
