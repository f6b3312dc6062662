// Stand-in for com.google.firebase.inject.Deferred.DeferredHandler, as R8 left it merged into app.dispatch.DispatchTask; only the members the merged code names.
package s6;

public interface a_2 {
    /** handle(provider) */
    void f(b_2 provider);
}
