package app.chat.ui2

import app.util2.TimeFormatter
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.messenger.model.entity.Product
import kotlinx.coroutines.delay

// Counts down once per second, then runs the adapter's callback when time is up
suspend fun runProductTimer(
    adapter: ProductListAdapter,
    holder: ProductViewHolder,
    item: Product
) {

    // The countdown starts from adapter.chatId in milliseconds. For example, 2500 shows 2500, 1500
    // and 500.
    var count = adapter.timeMillis
    while (count > 0) {
        (holder.binding.expiryText as MaterialTextView).text =
            String.format(item.discountExpirationTimeDescription, TimeFormatter.formatCountdown(count))
        delay(1000)
        count -= 1000
    }
    // Runs after the loop ends, and at once when the start value is 0 or less.
    adapter.onTertiaryAction?.invoke()
}
