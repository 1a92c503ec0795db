/*
 * Wraps a callback so that a LiveData of StateBase values runs it at most once per StateBase
 * instance, however often that instance is re-delivered.
 */
package dorvatix.common

import androidx.lifecycle.Observer

internal class EventObserver<T>(private val eventIfUnhandled: (T) -> Unit) : Observer<StateBase<T>?> {
    override fun onChanged(value: StateBase<T>?) {
        if (value != null) {
            // Hand out the content only once; later deliveries yield nothing
            val content = if (value.available) {
                null
            } else {
                value.available = true
                @Suppress("UNCHECKED_CAST")
                (value.value as T)
            }
            // A null payload never reaches the callback, although it is still marked.
            content?.let { b -> eventIfUnhandled(b) }
        }
    }
}
