// Stand-in for androidx.core's ViewCompat.setOnApplyWindowInsetsListener, as R8 left it merged into VideoEditorActivity; only the members the merged code names.
package P;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class ViewTags {
    private ViewTags() {
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
