// Stand-in for DataStore's internal State.ReadException, merged by R8 into ContactEventHandler (kind 1) and MultiLambda (kind 1); only the members the merged branches name.
package Y;

public final class j_2 extends G_2 {
    public final Throwable a;

    public j_2(Throwable readException) {
        this.a = readException;
    }
}
