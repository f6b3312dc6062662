// Stand-in for com.google.firebase.messaging.EnhancedIntentService, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package z6;

public abstract class h_2 {
    /** handleIntent(intent) */
    public abstract void b(android.content.Intent intent);
}
