// Stand-in for an okio-based DiskLruCache (library internal), whose journal-sink error callback R8 merged into MultiLambda (kind 18); only the members the merged branch names.
package r2;

public class f_2 {
    /** hasJournalErrors: set when writing the journal failed, so the journal is rebuilt. */
    public boolean D;
}
