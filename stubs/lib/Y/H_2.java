// Stand-in for DataStore's internal State.UnInitialized, merged by R8 into ContactEventHandler (kind 1); only the members the merged branch names.
package Y;

public final class H_2 extends G_2 {
    public static final H_2 INSTANCE = new H_2();
}
