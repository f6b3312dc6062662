package app.scroll;

import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows or hides the divider of the pv lock dialog (variant 8, the only one) from the scroll
 * position of its text: the divider marks that more text lies below.
 */
public final class ScrollCallback extends Lambda implements Function0 {
    public final l0_2 binding;

    public ScrollCallback(int variant, l0_2 binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        ScrollView scrollView = this.binding.scrollView3;
        // INVISIBLE keeps the divider's space, so the dialog does not jump while scrolling.
        this.binding.viewDivider.setVisibility(scrollView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
