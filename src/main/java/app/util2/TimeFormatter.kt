package app.util2

import android.text.format.DateUtils
import java.util.Locale

/**
 * Time texts of the app: clock-style durations and "last seen" distances. All inputs are in
 * milliseconds.
 */
object TimeFormatter {
    /**
     * m:ss, or h:mm:ss from one hour on. For example 75000 gives "1:15".
     */
    @JvmStatic
    fun format(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%d:%02d", minutes, seconds)
        }
    }

    /**
     * Length of a video or voice clip, in the same form as [format].
     */
    @JvmStatic
    fun formatDuration(millis: Long): String = format(millis)

    /**
     * Remaining time of an offer, always with hours: 3723000 gives "01:02:03".
     */
    @JvmStatic
    fun formatCountdown(millis: Long): String {
        val totalSeconds = millis / 1000
        return String.format(
            Locale.US, "%02d:%02d:%02d",
            totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60
        )
    }

    /**
     * How long ago something happened, given the time that has passed since then (for example
     * "5 minutes ago"), in the device language.
     */
    @JvmStatic
    fun formatElapsed(elapsedMillis: Long): String {
        val now = System.currentTimeMillis()
        return DateUtils.getRelativeTimeSpanString(
            now - elapsedMillis, now, DateUtils.MINUTE_IN_MILLIS
        ).toString()
    }
}
