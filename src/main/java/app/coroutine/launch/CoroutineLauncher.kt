package app.coroutine.launch

import app.coroutine.scope.AppScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Creates, uses and cancels the application scope. */
object CoroutineLauncher {

    /** A scope on the main thread whose jobs fail independently of each other. */
    @JvmStatic
    fun create(): AppScope = AppScope(SupervisorJob() + Dispatchers.Main)

    /** Launches task (a suspend block on the scope) in scope with context added; start stays default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext, task: Function2<*, *, *>, defaults: Int) {
        scope.launch(context, block = task as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    fun cancel(scope: CoroutineScope) {
        scope.cancel()
    }
}
