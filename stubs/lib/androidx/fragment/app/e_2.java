// Stand-in for androidx.fragment.app.DefaultSpecialEffectsController.AnimationInfo, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package androidx.fragment.app;

public class e_2 extends f_2 {
}
