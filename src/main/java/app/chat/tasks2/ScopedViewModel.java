package app.chat.tasks2;

/**
 * Base for view models needing a dispatcher and a lock; adds no methods.
 */
public abstract class ScopedViewModel extends androidx.lifecycle.g0_2 {

    public final r9.c_2 dispatcher = k9.G_2.b;
    public final s9.d lock = s9.e_2.a();
}
