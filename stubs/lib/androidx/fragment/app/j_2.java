// Stand-in for androidx.fragment.app.DefaultSpecialEffectsController, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package androidx.fragment.app;

public class j_2 {
    /** container */
    public android.view.ViewGroup a;
}
