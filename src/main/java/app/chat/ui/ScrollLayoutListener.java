package app.chat.ui;

import android.view.ViewTreeObserver;

import androidx.lifecycle.l0_2;

import kotlin.jvm.functions.Function0;

/**
 * Runs the divider callback once the pv lock dialog's text has been laid out, when its scroll
 * range is first known, and then stops listening.
 */
public final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final l0_2 binding;
    public final Function0 showHideDividers;

    public ScrollLayoutListener(l0_2 binding, Function0 showHideDividers) {
        this.binding = binding;
        this.showHideDividers = showHideDividers;
    }

    @Override
    public final void onGlobalLayout() {
        this.binding.scrollView3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.showHideDividers.invoke();
    }
}
