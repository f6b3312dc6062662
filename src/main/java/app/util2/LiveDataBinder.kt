package app.util2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Attaches an observer to a LiveData for the lifetime of owner. bind and observe are the same
 * call under the two names the callers use. A Flow source is collected the same way: only while
 * owner is at least STARTED, and no longer once it is destroyed.
 */
object LiveDataBinder {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun observe(liveData: LiveData<*>, owner: LifecycleOwner, observer: Observer<*>) {
        (liveData as LiveData<Any?>).observe(owner, observer as Observer<Any?>)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun observe(flow: Flow<*>, owner: LifecycleOwner, observer: Observer<*>) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { (observer as Observer<Any?>).onChanged(it) }
            }
        }
    }

    @JvmStatic
    fun bind(liveData: LiveData<*>, owner: LifecycleOwner, observer: Observer<*>) {
        observe(liveData, owner, observer)
    }
}
