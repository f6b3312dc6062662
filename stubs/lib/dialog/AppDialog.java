// Stand-in for a library dialog whose close button R8 merged into ViewClickRouter (kind 16); only the members the merged branch names.
package dialog;

import android.app.Dialog;
import android.content.Context;

public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}
