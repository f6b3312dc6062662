// Stand-in for com.google.firebase.inject.Provider, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package s6;

public interface b_2 {
    /** get() */
    Object get();
}
