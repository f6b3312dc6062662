package util

import android.content.Context
import android.util.TypedValue

/** Reads colours from the current theme. */
object ThemeUtils {
    /** The colour a theme attribute resolves to, following references. */
    @JvmStatic
    fun getColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
