// Stand-in for androidx.media3.extractor.SeekMap, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package Q0;

public interface A_2 {
    /** getDurationUs() */
    long i();

    /** isSeekable() */
    boolean g();
}
