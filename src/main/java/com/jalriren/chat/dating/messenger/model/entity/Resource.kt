package com.jalriren.chat.dating.messenger.model.entity

import androidx.annotation.StringRes

/**
 * Plain class rather than data class, so equals is identity and args stays an array.
 */
class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val msgRes: Int = 0,
    val msg: String? = null,
    vararg val args: Any?
) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        // The args array is spread into the vararg here, as in error().
        fun <T> success(data: T?, @StringRes res: Int = 0, msg: String? = null, vararg args: Any? = arrayOf()): Resource<T> = Resource(Status.SUCCESS, data, res, msg, *args)

        fun <T> error(@StringRes res: Int, msg: String?, args: Array<out Any?> = arrayOf(), data: T? = null): Resource<T> = Resource(Status.ERROR, data, res, msg, *args)

        /**
         * Like success(), args is spread, so this.args holds the passed values.
         */
        fun <T> loading(data: T? = null, @StringRes res: Int = 0, msg: String? = null, vararg args: Any? = arrayOf()): Resource<T> = Resource(Status.LOADING, data, res, msg, *args)
    }
}
