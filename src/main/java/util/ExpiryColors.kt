package util

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalriren.chat.dating.messenger.R

/** Colour of a product card's fixed expiry text, chosen from the expiration time alone. */
object ExpiryColors {
    /** Time left (above 0): the running colour; 0 or less (expired): the expired colour. */
    @JvmStatic
    fun colorFor(context: Context, expirationTime: Int): Int {
        val color = if (expirationTime > 0) R.color.product_expiry_running else R.color.product_expiry_over
        return ContextCompat.getColor(context, color)
    }
}
