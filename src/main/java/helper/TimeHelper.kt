package helper

import android.text.format.DateUtils

/** Formats how long ago something happened, e.g. a contact's last time online. */
object TimeHelper {
    /** Elapsed milliseconds as a relative phrase such as "5 minutes ago". */
    @JvmStatic
    fun formatElapsed(elapsed: Long): String {
        val now = System.currentTimeMillis()
        return DateUtils.getRelativeTimeSpanString(now - elapsed, now, DateUtils.MINUTE_IN_MILLIS).toString()
    }
}
