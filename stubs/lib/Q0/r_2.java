// Stand-in for androidx.media3.extractor.SeekMap.Unseekable, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package Q0;

public class r_2 implements A_2 {
    private final long durationUs;

    public r_2(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long i() {
        return durationUs;
    }

    @Override
    public boolean g() {
        return false;
    }
}
