package app.coroutine.launch

import app.coroutine.context.AppCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object ContactNotifier {
    /** Logs a failure of the launched work instead of letting it crash the app. */
    @JvmField
    val defaultContext = AppCoroutineContext(CoroutineExceptionHandler { _, e -> e.printStackTrace() })
}
