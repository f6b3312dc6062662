package app.util2

/** The name some callers give LiveDataBinder. */
typealias LiveDataObserver = LiveDataBinder
