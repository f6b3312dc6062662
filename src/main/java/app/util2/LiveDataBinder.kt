package app.util2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Attaches an observer to a LiveData for the lifetime of owner. bind and observe are the same
 * call under the two names the callers use.
 */
object LiveDataBinder {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun observe(liveData: LiveData<*>, owner: LifecycleOwner, observer: Observer<*>) {
        (liveData as LiveData<Any?>).observe(owner, observer as Observer<Any?>)
    }

    @JvmStatic
    fun bind(liveData: LiveData<*>, owner: LifecycleOwner, observer: Observer<*>) {
        observe(liveData, owner, observer)
    }
}
