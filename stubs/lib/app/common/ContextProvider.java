// Stand-in for ML Kit's MlKitContext (com.google.mlkit.common.sdkinternal), as R8 left it merged into custom.labeler.LabelerTaskFactory; only the members the merged code names.
package app.common;

import android.content.Context;

public final class ContextProvider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
