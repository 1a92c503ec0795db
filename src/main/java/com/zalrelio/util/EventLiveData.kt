/*
 * Wraps each posted value in LiveDataEventWrapper. Its observers receive only what
 * getContentIfNotHandled returns.
 */
package com.zalrelio.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class EventLiveData<T> : MutableLiveData<LiveDataEventWrapper<out T>>() {

    fun observeForeverIfNotHandled(observer: Observer<T>) {
        // Null events and null results are skipped, so the observer receives only unwrapped data.
        super.observeForever() { event ->
            event?.getContentIfNotHandled()?.let { data -> observer.onChanged(data) }
        }
    }
    fun observeIfNotHandled(owner: LifecycleOwner, observer: Observer<T>) {
        super.observe(owner) { event ->
            event?.getContentIfNotHandled()?.let { data -> observer.onChanged(data) }
        }
    }

    /**
     * postValue may be called from any thread, and LiveData delivers the value on the main thread.
     */
    fun postEvent(event: T) {
        super.postValue(LiveDataEventWrapper(event))
    }

}
