package app.credits

import androidx.lifecycle.MutableLiveData

/**
 * The owner's current credit, published for the screens that show it (the main screen's credit
 * level). OwnerUserLoader posts it after each owner reload.
 */
object CreditStore {
    @JvmField
    val credits = MutableLiveData<Int>()
}
