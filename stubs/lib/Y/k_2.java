// Stand-in for DataStore's internal State.Final (store closed with an exception), merged by R8 into ContactEventHandler (kind 1); only the members the merged branch names.
package Y;

public final class k_2 extends G_2 {
    public final Throwable a;

    public k_2(Throwable finalException) {
        this.a = finalException;
    }
}
