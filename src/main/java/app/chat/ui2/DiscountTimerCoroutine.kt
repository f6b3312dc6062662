/*
 * Counts a product's discount time down in 1000 ms steps and rewrites the card's expiry text each
 * second. From 2500 it shows 2500, 1500 and 500, then stops.
 */
package app.chat.ui2

import app.util2.TimeFormatter
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.messenger.model.entity.Product
import kotlinx.coroutines.delay

// Shows the remaining discount time, refreshed once per second
suspend fun runDiscountTimer(item: Product, holder: ProductCardHolder) {
    var count = item.discountExpirationTime
    while (count > 0) {
        (holder.binding.discountExpiration as MaterialTextView).text =
            String.format(item.discountExpirationTimeDescription, TimeFormatter.formatCountdown(count))
        delay(1000)
        count -= 1000
    }
}
