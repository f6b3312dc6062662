// Stand-in for retrofit2.Callback, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package O9;

public interface f_2 {
    /** onFailure(call, throwable) */
    void g(k_2 call, Throwable throwable);

    /** onResponse(call, response) */
    void o(k_2 call, N_2 response);
}
