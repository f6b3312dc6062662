package utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects a flow for as long as the owner's lifecycle lasts and hands every value to the observer.
 */
object FlowUtils {
    @JvmStatic
    fun <T> collect(flow: Flow<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        owner.lifecycleScope.launch {
            flow.collect { observer.onChanged(it) }
        }
    }
}
