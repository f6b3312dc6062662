package app.util2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes a one-shot result LiveData for as long as [owner] is alive. */
@Suppress("UNCHECKED_CAST")
fun LiveData<*>.observeResult(owner: LifecycleOwner, observer: Observer<*>) {
    (this as LiveData<Any?>).observe(owner, observer as Observer<Any?>)
}
