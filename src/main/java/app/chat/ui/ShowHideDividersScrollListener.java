/*
 * Calls a supplied function on every scroll change of the view it is attached to and ignores the
 * offsets passed in, so the function must read any position it needs itself.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.jvm.functions.Function0;

import com.jalriren.chat.dating.messenger.view.MainActivity;

public final class ShowHideDividersScrollListener implements View.OnScrollChangeListener {
   public final Function0 showHideDividers;

   public ShowHideDividersScrollListener(Function0 showHideDividers) {
      this.showHideDividers = showHideDividers;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      Function0 showHideDividers = this.showHideDividers;
      int defaultIndex = MainActivity.DEFAULT_INDEX;
      // Fails with a Kotlin parameter check if no function was supplied, before anything is
      // invoked.
      Intrinsics.checkNotNullParameter(showHideDividers, "$showHideDividers");
      showHideDividers.invoke();
   }
}
