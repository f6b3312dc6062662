// Stand-in for a library-internal fade animation target (a view whose alpha follows the animator), merged by R8 into AnimatorUpdateHandler (kind 0); only the members the merged branch names.
package app.ui.listener;

import android.view.View;

public class ContactUpdatedEvent {
    public final View view;

    public ContactUpdatedEvent(View view) {
        this.view = view;
    }
}
