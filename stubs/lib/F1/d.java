// Stand-in for the delayed-install runnable of androidx.profileinstaller.ProfileInstallerInitializer, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package F1;

public class d implements Runnable {
    public final android.content.Context context;
    /** kind: the merged class's variant number. */
    public final int kind;

    public d(android.content.Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Profile installation has no effect on this host. */
    @Override
    public void run() {
    }
}
