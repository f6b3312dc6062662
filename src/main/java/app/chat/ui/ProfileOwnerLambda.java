/*
 * Runs one of two profile-loading actions for the owner profile screen, chosen by the branch given
 * at construction. Branch 0 starts fetchProfileJob on the view model's scope, and any other branch
 * calls loadProfile with null and true.
 */
package app.chat.ui;

import androidx.lifecycle.ViewModelKt;

import app.chat.tasks2.ContactProfileViewModel;
import app.chat.tasks2.FetchProfileJobKt;
import app.chat.tasks2.SavedStateLoadViewModel;

import com.jalriren.chat.dating.messenger.view.ProfileOwnerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileOwnerLambda extends Lambda<Unit> implements Function0<Unit> {
   public final int branch;
   public final ProfileOwnerActivity activity;

   public ProfileOwnerLambda(ProfileOwnerActivity activity, int branch) {
      super(0);
      this.branch = branch;
      this.activity = activity;
   }

   @Override
   public final Unit invoke() {
      Unit unit = Unit.INSTANCE;
      ProfileOwnerActivity activity = this.activity;
      switch (branch) {
      case 0: {
         int defaultIndex = ProfileOwnerActivity.DEFAULT_INDEX;
         SavedStateLoadViewModel viewModel = activity.getViewModel();
         CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
         // launch returns immediately, so invoke returns Unit without waiting for the fetch to
         // finish.
         BuildersKt.launch(scope, viewModel.coroutineContext, CoroutineStart.DEFAULT, (s, continuation) -> FetchProfileJobKt.fetchProfileJob(s, viewModel, continuation));
         return unit;
      }
      default: {
         int defaultIndex = ProfileOwnerActivity.DEFAULT_INDEX;
         // Unlike branch 0, no coroutine is launched here; the call goes straight to the view
         // model.
         activity.getViewModel().loadProfile(null, true);
         return unit;
      }
      }
   }
}
