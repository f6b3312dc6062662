// Stand-in for androidx.media3.extractor.metadata.icy.IcyHeaders, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package c1;

public class b_2 {
}
