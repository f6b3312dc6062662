// Stand-in for FirebaseApp (getInstance, get(component)), as R8 left it merged into CompositeCallback (kind 6); only the members the merged code names.
package appcore;

import installations.Installations;
import installations.InstallationsApi;

public class CoreApp {
    private static final CoreApp INSTANCE = new CoreApp();
    private final Installations installations = new Installations();

    public static CoreApp getInstance() {
        return INSTANCE;
    }

    /** The component registered for the interface: only InstallationsApi is known; anything else is null. */
    public Object get(Class<?> component) {
        return component == InstallationsApi.class ? installations : null;
    }
}
