package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The conversation area of the main screen (inside layout activity_main): root is its
 * ConstraintLayout, group the header line at its top (hidden while items are selected, when a
 * selection toolbar takes its place) and content the refreshable list anchored below it.
 */
public final class MainContentBinding {
    public final ConstraintLayout root;
    public final View group;
    public final View content;

    public MainContentBinding(ConstraintLayout root, View group, View content) {
        this.root = root;
        this.group = group;
        this.content = content;
    }
}
