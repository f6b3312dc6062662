// Stand-in for OkHttp's internal DiskLruCache, whose journal-sink error callback R8 merged into MultiLambda (default kind); only the members the merged branch names.
package y9;

public class f_2 {
    /** hasJournalErrors: set when writing the journal failed, so the journal is rebuilt. */
    public boolean D;
}
