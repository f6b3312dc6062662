// Stand-in for androidx.fragment.app.DefaultSpecialEffectsController.SpecialEffectsInfo, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package androidx.fragment.app;

public class f_2 {
    private boolean completed;

    /** completeSpecialEffect() */
    public void d() {
        completed = true;
    }
}
