package app.util2

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalriren.chat.dating.messenger.R

/**
 * Colour of the toolbar credit trophy for a credit value (0 to 500, the trophy is full at 500):
 * low below a third, medium below two thirds, high from there on.
 */
object CreditColors {
    @JvmStatic
    fun getLevelColor(context: Context, credit: Int): Int {
        val color = when {
            credit * 3 < 500 -> R.color.credit_level_low
            credit * 3 < 1000 -> R.color.credit_level_medium
            else -> R.color.credit_level_high
        }
        return ContextCompat.getColor(context, color)
    }
}
