package app.errors

import androidx.annotation.StringRes
import com.jalriren.chat.dating.messenger.R

/*
 * The kinds of failure ServiceLocator tells apart. All are ApiErrors, so a caller that does not
 * care about the kind catches ApiError.
 */

/** The server could not be reached or the connection broke off. */
class NetworkException(@StringRes val userMessageRes: Int = R.string.error_network) : ApiError(userMessageRes)

/** HTTP 401: the session (tokens) is no longer valid. */
class SessionException(message: String?) : ApiError(R.string.error_unknown, message)

/**
 * HTTP 403: the server refused the content (e.g. a filtered name); also a photo the receiver's lock
 * refuses before it is sent.
 */
class FilterBlockedException(message: String?) : ApiError(R.string.error_filter_blocked, message)

/** HTTP 429: too many attempts. */
class AuthException(message: String?) : ApiError(R.string.error_unknown, message)

/** Any other error reply; message is the text the server sent. */
class ApiException(message: String?) : ApiError(R.string.error_unknown, message)

/** The call was cut off before the reply arrived (time-out or interrupted connection). */
class InterruptedRequestException : ApiError(R.string.error_network)
