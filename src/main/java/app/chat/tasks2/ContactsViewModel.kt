package app.chat.tasks2

import android.app.Activity
import android.content.Context
import app.chat.ui.CompositeCallback
import billing.PurchaseResult
import com.jalriren.chat.dating.messenger.model.entity.Product
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import client.ClientConnection
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.launch
import receiver.ConnectionReceiver

/**
 * Screen ViewModel that publishes its loading state through [state]. The "empty" flag
 * is read from the saved state; loading starts on creation.
 */
class ContactsViewModel(
    savedStateHandle: SavedStateHandle
) : ScopedViewModel() {

    var connectionHolder: BillingConnection? = null

    /**
     * Defaults to false when the saved state has no "empty" entry.
     */
    val empty: Boolean = savedStateHandle.get<Boolean>("empty") ?: false

    val mutableState: MutableLiveData<Resource<Any>> = MutableLiveData()

    val state: MutableLiveData<Resource<Any>> = mutableState

    // The names the product jobs and the product screen use for the same state.
    val mutableResult: MutableLiveData<Resource<Any>> get() = mutableState
    @JvmField
    val result: MutableLiveData<Resource<Any>> = state

    /** The billing session (connectionHolder), set once the products are loaded, under the purchase jobs' names. */
    var job: BillingConnection?
        get() = connectionHolder
        set(value) { connectionHolder = value }
    val sessionChecker: BillingConnection? get() = connectionHolder

    fun loadData() = loadContacts()

    suspend fun postGetProducts(): Any? = dispatchGetProducts(this)

    /** A status (string resource) reported by the billing session. */
    fun onStatus(status: Int, vararg args: Any?) {
        mutableState.postValue(Resource.error(status, null, args))
    }

    /**
     * Starts buying [product] in the store. A paid purchase is checked like every owned one
     * (CompositeCallback.onOutcome runs PurchaseVerifier, which hands it to the session's listener w);
     * an unpaid one is reported by the session through onStatus.
     */
    fun purchase(activity: Activity, product: Product) {
        job?.purchase(activity, product.sku) { CompositeCallback(3, this).onOutcome(PurchaseResult(0)) }
    }

    /**
     * Loading starts in the constructor, so observers of state first see Loading.
     */
    init {
        loadContacts()
    }

    /**
     * The receiver is unregistered with the connection's context before that context is nulled;
     * then the connection is marked released and both references are dropped.
     */
    override fun onCleared() {
        val capturedJob = connectionHolder
        if (capturedJob != null) {
            val connection = capturedJob.c as ClientConnection?
            if (connection != null) {
                val receiver = connection.receiver as ConnectionReceiver?
                if (receiver != null) {
                    receiver.unregister(connection.context as Context?)
                }
                connection.isReleased = true
                connection.context = null
                capturedJob.c = null
            }
        }
        connectionHolder = null
    }

    /**
     * Publishes Loading immediately, then starts the load on the view model's dispatcher.
     */
    fun loadContacts() {
        // Set directly, so this must run on the main thread; it happens before launch, so Loading
        // always precedes any result.
        mutableState.value = Resource.loading()
        viewModelScope.launch(dispatcher) { PurchaseTokenSaver(this@ContactsViewModel)() }
    }
}
