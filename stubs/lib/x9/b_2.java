// Stand-in for OkHttp's internal Util (assertionsEnabled flag read by the lock check), merged by R8 into MultiLambda (default kind); only the members the merged branch names.
package x9;

public final class b_2 {
    public static final boolean a = false;
}
