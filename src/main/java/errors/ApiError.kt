package errors

/** The name some callers import the server-call failure by. */
typealias ApiError = app.errors.ApiError
