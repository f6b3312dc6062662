// Stand-in for com.google.android.datatransport.Priority, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package b4;

public enum d {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
