package app.chat.ui2

// ContactAdapter's lazily read values: each one is ResourceProvider(adapter, which), resolved in the
// adapter's context (colors, strings, sizes, fonts; see ResourceProvider).

fun lazyButtonProvider(adapter: ContactAdapter, which: Int): Any? = ResourceProvider(adapter, which).invoke()

fun lazyImageProvider(adapter: ContactAdapter, which: Int): Any? = ResourceProvider(adapter, which).invoke()

fun lazyTextProvider(adapter: ContactAdapter, which: Int): Any? = ResourceProvider(adapter, which).invoke()

fun lazyMenuItemProvider(adapter: ContactAdapter, which: Int): Any? = ResourceProvider(adapter, which).invoke()

fun lazyViewGroupProvider(adapter: ContactAdapter, which: Int): Any? = ResourceProvider(adapter, which).invoke()

fun lazySearchViewProvider(adapter: ContactAdapter, which: Int): Any? = ResourceProvider(adapter, which).invoke()

fun lazyToolbarProvider(adapter: ContactAdapter, which: Int): Any? = ResourceProvider(adapter, which).invoke()

fun lazyMenuProvider(adapter: ContactAdapter, which: Int): Any? = ResourceProvider(adapter, which).invoke()
