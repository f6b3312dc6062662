// Stand-in for WorkManager's internal JobListenableFuture (a coroutine Job seen as a future), merged by R8 into MultiLambda (kind 3: the Job's completion handler); only the members the merged branch names.
package a2;

import l2.j_2;

public class l_2 {
    /** The underlying settable future. */
    public final j_2 a = new j_2();
}
