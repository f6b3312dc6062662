package app.coroutine.context

import kotlin.coroutines.CoroutineContext

/** A coroutine context App launches its lifecycle work in (see ContactNotifier.defaultContext). */
class AppCoroutineContext(context: CoroutineContext) : CoroutineContext by context
