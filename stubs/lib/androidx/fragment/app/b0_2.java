// Stand-in for androidx.fragment.app.SpecialEffectsController.Operation, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package androidx.fragment.app;

public class b0_2 {
    /** The fragment the operation works on. */
    public static class FragmentRef {
        /** mView */
        public android.view.View X;
    }

    /** finalState */
    public int a;
    /** fragment */
    public FragmentRef c;
}
