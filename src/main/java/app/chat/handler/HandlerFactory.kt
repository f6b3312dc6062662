/*
 * Builds Handlers whose messages are asynchronous, so synchronization barriers do not hold them
 * back. It uses Handler.createAsync on API 28 and newer, the hidden three-argument constructor on
 * older levels, and a plain Handler when that constructor is absent. Loading the object builds one
 * such Handler for the main looper.
 */
package app.chat.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The Handler is wrapped as a coroutine dispatcher and the result is discarded.
        // runCatching turns any reflection failure into null, so object loading does not throw.
        runCatching { createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    // Handler.createAsync on API 28+, otherwise the hidden async constructor when it exists.
    fun createAsyncHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }
    }
}
