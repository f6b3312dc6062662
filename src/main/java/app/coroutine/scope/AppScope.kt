package app.coroutine.scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** The application-wide coroutine scope (App.appScope): work that outlives any screen. */
class AppScope(override val coroutineContext: CoroutineContext) : CoroutineScope
