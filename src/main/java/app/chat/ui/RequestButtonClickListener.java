/*
 * Routes clicks on RequestActivity controls by the type code fixed at construction. Type 0 acts as
 * a back press through the activity's dispatcher. Type 1 shows a confirmation dialog that carries
 * a RequestActionTask with code 3. Any other type clears the adapter's selection.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.chat.ui2.BaseMediaAdapter;

import com.jalriren.chat.dating.messenger.view.RequestActivity;

public final class RequestButtonClickListener implements View.OnClickListener {
   public final int type;
   public final RequestActivity activity;

   public RequestButtonClickListener(RequestActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      RequestActivity activity = this.activity;
      switch(this.type) {
      case 0: {
         int defaultFlag = RequestActivity.DEFAULT_FLAG;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Going through the dispatcher lets registered back callbacks handle the press before the
         // default back behavior applies.
         activity.getOnBackPressedDispatcher().onBackPressed();
         return;
      }
      case 1: {
         int defaultFlag = RequestActivity.DEFAULT_FLAG;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         String message = activity.getString(2131951664);
         Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
         BaseContactActivity.showConfirmDialog(activity, 2131951786, message, new RequestActionTask(activity, 3));
         return;
      }
      default: {
         int defaultFlag = RequestActivity.DEFAULT_FLAG;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Clicking before the activity assigns adapter throws a Kotlin uninitialized-property
         // exception instead of clearing anything.
         BaseMediaAdapter adapter = activity.adapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }
         adapter.clearSelection();
         return;
      }
      }
   }
}
