/*
 * Base view model that gives subclasses the IO dispatcher and one mutex, created unlocked. mutex,
 * scope, session and requestSession all refer to the same Mutex object, so locking through any one
 * of them blocks the others.
 */
package app.chat.tasks2;

public abstract class ScopedViewModel extends androidx.lifecycle.ViewModel {

    public final kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
    public final kotlinx.coroutines.sync.Mutex lock = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    // the names callers use for the dispatcher and the lock
    public final kotlin.coroutines.CoroutineContext coroutineContext = dispatcher;
    public final kotlinx.coroutines.sync.Mutex mutex = lock;
    public final kotlinx.coroutines.sync.Mutex scope = lock;
    public final kotlinx.coroutines.sync.Mutex session = lock;
    public final kotlinx.coroutines.sync.Mutex requestSession = lock;
}
