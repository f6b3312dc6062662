package app.errors

import androidx.annotation.StringRes

/**
 * Failure of a server call, as ServiceLocator reports it: code is the string resource that
 * describes the failure, message the text the server sent (if any) and args the values the
 * resource is formatted with. The other names are the ones the callers read the same values by.
 */
open class ApiError(
    @StringRes val code: Int,
    override val message: String? = null,
    vararg val args: Any?
) : Exception(message) {

    val messageRes: Int get() = code
    val messageResId: Int get() = code
    val errorRes: Int get() = code
    val errorCode: Int get() = code
    val errorType: Int get() = code
    val error: Int get() = code
    val status: Int get() = code

    val formatArgs: Array<out Any?> get() = args
    val messageArgs: Array<out Any?> get() = args
}
