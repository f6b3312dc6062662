// Stand-in for a kotlinx.coroutines internal resumed from a completion handler, merged by R8 into MultiLambda (kind 15); only the members the merged branch names.
package k9;

public class f_2 {
    public volatile Object result;

    /** Resumes with the given value. */
    public void j(Object value) {
        result = value;
    }
}
