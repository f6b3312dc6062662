/*
 * Shows the profile screen's collapsed title only while the app bar is not fully expanded.
 */
package app.chat.ui;

import app.chat.databinding.ChangeNameBinding;
import com.google.android.material.appbar.AppBarLayout;

import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileVisibilityListener implements AppBarLayout.OnOffsetChangedListener {
   public final ProfileOwnerActivity activity;

   public ProfileVisibilityListener(ProfileOwnerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
      int defaultIndex = ProfileOwnerActivity.DEFAULT_INDEX;
      ProfileOwnerActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ChangeNameBinding binding = activity.binding;
      if (binding != null) {
         // AppBarLayout reports offset 0 when fully expanded and negative values as it collapses.
         // So the title is INVISIBLE (4, keeping its space) at full expansion and VISIBLE (0)
         // otherwise.
         int visibility = verticalOffset == 0 ? 4 : 0;
         binding.collapsedTitle.setVisibility(visibility);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
