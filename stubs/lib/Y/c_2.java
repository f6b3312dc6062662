// Stand-in for DataStore's internal State.Data (the current value), merged by R8 into ContactEventHandler (kind 1); only the members the merged branch names.
package Y;

public final class c_2 extends G_2 {
    public final Object a;

    public c_2(Object value) {
        this.a = value;
    }
}
