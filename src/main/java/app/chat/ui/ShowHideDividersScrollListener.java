package app.chat.ui;

import android.view.View;

import app.widget.DividersAction;

import com.jalriren.chat.dating.messenger.view.MainActivity;

/**
 * Every scroll change re-runs the divider action, whatever the axis or distance. The offsets are
 * never read.
 */
public final class ShowHideDividersScrollListener implements View.OnScrollChangeListener {
   public final Z8.a_2 showHideDividers;

   public ShowHideDividersScrollListener(DividersAction showHideDividers) {
      this.showHideDividers = showHideDividers;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      Z8.a_2 showHideDividers = this.showHideDividers;
      int defaultIndex = MainActivity.DEFAULT_INDEX;
      a9.i_2.f(showHideDividers, "$showHideDividers");
      showHideDividers.c();
   }
}
