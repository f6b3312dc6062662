package app.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * The chat's message-list LiveData. A null start value posts nothing, so observers first hear of
 * the list when a page or an event arrives. postEvent posts a one-off list event (a refresh, a new
 * message); loading is set while a page of history is being fetched. Every posted value reaches the
 * observers, in order, on the main thread (LiveData's own postValue keeps only the last one posted
 * before the main thread runs).
 */
class EventLiveData<T>(initial: T?) : MutableLiveData<T>() {
    var loading = false

    /** ChatLoadTask's name for [loading]. */
    var isLoading: Boolean
        @JvmName("isLoadingAlias") get() = loading
        @JvmName("setLoadingAlias") set(value) { loading = value }

    private val main = Handler(Looper.getMainLooper())

    init {
        if (initial != null) value = initial
    }

    override fun postValue(value: T) {
        main.post { this.value = value }
    }

    fun postEvent(event: T) = postValue(event)

    /** The collector's names for [postEvent]. */
    fun emit(event: T) = postValue(event)

    fun tryEmit(event: T) = postValue(event)

    /** DeleteMessageCoroutine's name for [postEvent]. */
    fun update(event: T) = postValue(event)
}
