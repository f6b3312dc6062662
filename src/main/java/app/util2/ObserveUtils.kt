package app.util2

/** LiveDataBinder under the name AvatarPageLoader uses. */
typealias ObserveUtils = LiveDataBinder
